package app.async;

/** A store that is closed for good; finalException tells why. */
public final class FinalState extends NodeState {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        this.finalException = finalException;
    }
}
