package jobs;

/**
 * The registry's lock; kind tells its uses apart.
 */
public final class InflateFrameJob {
    public final int kind;

    public InflateFrameJob(int kind) {
        this.kind = kind;
    }
}
