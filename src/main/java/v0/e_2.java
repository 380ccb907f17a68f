package v0;

/** A request to register web attribution triggers. */
public final class e_2 {
}
