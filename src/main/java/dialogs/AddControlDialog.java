package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.async2.SwitchLambda;
import app.controls.ControlAdapter;
import app.functional.Mapper;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.LayoutCustomControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import java.util.List;

/** Lists the controls and launcher apps to add (the controller screen's items); a tap hands one to onAddControl. */
public final class AddControlDialog extends DialogFragment {
    public Mapper onAddControl;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ControllerActivity activity = (ControllerActivity) requireActivity();
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        ControlAdapter picker = new ControlAdapter(item -> {
            if (onAddControl != null) {
                onAddControl.map(item);
            }
            dismiss();
            return kotlin.Unit.INSTANCE;
        });
        List<ItemControl> choices = activity.addControlViewModel.getItemsState().getValue();
        for (ItemControl item : choices) {
            LayoutCustomControl row = new LayoutCustomControl(activity, null);
            row.setApp(item.itemIcon != null ? item.itemIcon : new ItemIcon(item.type, activity));
            AppPrefs.bindClick(row, new SwitchLambda(7, picker, item));
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(rows);
        return new AlertDialog.Builder(activity).setTitle(R.string.add).setView(scroll).create();
    }
}
