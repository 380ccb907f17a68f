package app.measurement;

/** A request to register web attribution sources. */
public final class WebSourceRegistrationRequest {
}
