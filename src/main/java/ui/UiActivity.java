package ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import result.ResultLauncher;

/** Base of the app's screens: an AppCompatActivity that names itself for events. */
public abstract class UiActivity extends AppCompatActivity {

    public abstract String getScreenName();

    /** Registers an activity-result contract; the callback comes first, as the screens call it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final ResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }
}
