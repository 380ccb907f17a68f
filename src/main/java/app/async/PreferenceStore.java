package app.async;

import android.content.Context;
import android.content.SharedPreferences;

/** Named settings kept in one SharedPreferences file. */
public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
