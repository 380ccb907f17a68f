/*
 * Handler callback that receives the loaded app list in message.obj, hides the recorder screen's
 * progress bar and shows the list in recycler_view through a new AppListAdapter in a vertical
 * linear layout.
 */
package app.control;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.AppListAdapter;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity;

import java.util.List;

public final class RecorderAppsHandler implements Handler.Callback {
    public final RecorderActivity activity;

    public RecorderAppsHandler(RecorderActivity recorderActivity) {
        this.activity = recorderActivity;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        RecorderActivity recorderActivity = this.activity;
        recorderActivity.progressBar.setVisibility(8);
        List list = (List) message.obj;
        AppListAdapter appListAdapter = new AppListAdapter(list, recorderActivity);
        RecyclerView recyclerView = recorderActivity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recorderActivity));
        recyclerView.setAdapter(appListAdapter);
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called for it.
        return true;
    }
}
