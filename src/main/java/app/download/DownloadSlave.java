package app.download;

import java.io.File;

/** One download's result: its source and finished file; onReady runs once both are set. */
public final class DownloadSlave {
    public DownloadSource source;
    public File file;
    public Runnable onReady;
}
