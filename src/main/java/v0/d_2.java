package v0;

/** A request to register web attribution sources. */
public final class d_2 {
}
