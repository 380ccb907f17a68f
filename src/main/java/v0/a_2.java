package v0;

/** A request to delete attribution registrations. */
public final class a_2 {
}
