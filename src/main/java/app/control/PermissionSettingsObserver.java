/*
 * Content observer bound to the permission screen; it posts to a Handler created on the
 * constructing thread's looper and keeps the resolver in the inherited resolver field.
 */
package app.control;

import android.content.ContentResolver;
import android.os.Handler;

import app.controlcenter.ContentObserverBase;

import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;

public final class PermissionSettingsObserver extends ContentObserverBase {
    public final PermissionActivity activity;

    public PermissionSettingsObserver(PermissionActivity permissionActivity, ContentResolver contentResolver) {
        super(new Handler());
        this.activity = permissionActivity;
        this.resolver = contentResolver;
    }
}
