package app.files;

import java.io.File;

/** Told when a downloaded file is complete on disk. */
public interface FileReadyListener {
    void onFileReady(File file);
}
