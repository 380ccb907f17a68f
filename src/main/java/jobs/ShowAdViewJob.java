package jobs;

/** A job that a request manager runs for the views it shows. */
public interface ShowAdViewJob {
}
