package app.measurement;

/** A request to register web attribution triggers. */
public final class WebTriggerRegistrationRequest {
}
