package fileloading;

import android.content.Context;
import android.net.Uri;

import modelloading.Loader;

/** Loads a Uri's data: a file Uri through the file loader, any other through the Uri loader. */
public final class UriFileLoader implements Loader {
    public final Context context;
    public final Loader fileLoader;
    public final Loader uriLoader;
    public final Class dataClass;

    public UriFileLoader(Context context, Loader fileLoader, Loader uriLoader, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    public Loader loaderFor(Uri uri) {
        return "file".equals(uri.getScheme()) ? fileLoader : uriLoader;
    }
}
