package reference;

/** A mutable reference to an open database; kind tells which holder this is. */
public final class DatabaseReference {
    public Object value;
    public final int kind;

    public DatabaseReference(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
