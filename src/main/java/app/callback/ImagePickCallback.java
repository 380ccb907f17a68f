/*
 * Turns the gallery's result into a launch of the preview screen. The picked image's uri and a
 * "state_data" flag of false go into a bundle, which travels in the intent under "data_bundle".
 * The preview's result comes back to the list screen under request code 1519.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PreviewActivity;

/** The gallery's answer: a picked image opens the preview with its uri (request 1519). */
public final class ImagePickCallback implements ActivityResultCallback<ActivityResult> {
    public final ImageListActivity activity;
    /**
     * Stored as given; onActivityResult never reads it.
     */
    public final int kind;

    public ImagePickCallback(ImageListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        // -1 is Activity.RESULT_OK. A cancelled pick, or a result with no uri, ends here and
        // starts nothing.
        if (result.getResultCode() != -1 || uri == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("state_data", false);
        bundle.putString("uri_result", uri.toString());
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("data_bundle", bundle);
        activity.startActivityForResult(intent, 1519);
    }
}
