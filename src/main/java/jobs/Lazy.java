package jobs;

/** Gives a value made on first use. */
public interface Lazy {
    Object get();
}
