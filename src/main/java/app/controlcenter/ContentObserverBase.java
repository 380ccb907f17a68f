/*
 * A ContentObserver that, on each change, re-reads the secure setting named settingKey through
 * resolver and keeps the text in value.
 */
package app.controlcenter;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/** Watches one secure setting (settingKey) and keeps its latest value. */
public abstract class ContentObserverBase extends ContentObserver {
    public ContentResolver resolver;
    public String settingKey;
    public String value;

    public ContentObserverBase(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        // Both fields must be set before a change arrives; until then the read is skipped and
        // value keeps its old content.
        if (resolver != null && settingKey != null) {
            value = Settings.Secure.getString(resolver, settingKey);
        }
    }
}
