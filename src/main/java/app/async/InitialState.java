package app.async;

/** A store whose file has not been read yet. */
public final class InitialState extends NodeState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
    }
}
