package app.async;

/** The state of a file-backed store: not read yet, or closed for good (FinalState). */
public abstract class NodeState {
}
