package app.download;

/** Where a download comes from. */
public final class DownloadSource {
    public final String url;

    public DownloadSource(String url) {
        this.url = url;
    }
}
