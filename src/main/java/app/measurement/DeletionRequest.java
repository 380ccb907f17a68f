package app.measurement;

/** A request to delete attribution registrations. */
public final class DeletionRequest {
}
