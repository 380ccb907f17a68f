package exitad;

/**
 * The ad slot of the exit screen; this one shows nothing.
 */
public class ExitAdHandler {
}
