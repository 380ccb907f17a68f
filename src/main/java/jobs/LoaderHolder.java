package jobs;

/** What a decode job needs: the disk cache provider and the job pool. */
public final class LoaderHolder {
    public final Object provider;
    public final Object supplier;

    public LoaderHolder(Object provider, Object supplier) {
        this.provider = provider;
        this.supplier = supplier;
    }
}
