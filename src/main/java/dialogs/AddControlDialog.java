package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.async2.SwitchLambda;
import app.coroutines.CoroutineUtils;
import app.controls.ControlAdapter;
import app.functional.Mapper;
import app.startup.AppStartupOwner;
import app.startup.ConfigLoadCoroutine;
import app.startup.StateCollectCoroutine;
import app.viewmodel.MainViewModel;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.LayoutCustomControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import java.util.List;
import java.util.Objects;

/**
 * Lists every control and launcher app (the view model's items) and marks the chosen ones (its
 * selected state); a tap hands one to onAddControl.
 */
public final class AddControlDialog extends DialogFragment implements AppStartupOwner {
    public Mapper onAddControl;
    private LinearLayout rows;
    private TextView loading;
    private ControlAdapter picker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ControllerActivity activity = (ControllerActivity) requireActivity();
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        loading = new TextView(activity);
        loading.setText(R.string.loading);
        rows.addView(loading);
        picker = new ControlAdapter(item -> {
            if (onAddControl != null) {
                onAddControl.map(item);
            }
            dismiss();
            return kotlin.Unit.INSTANCE;
        });
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(rows);
        CoroutineUtils.launch(CoroutineUtils.getLifecycleScope(this), null, null, new ConfigLoadCoroutine(this), 3);
        CoroutineUtils.launch(CoroutineUtils.getLifecycleScope(this), null, null, new StateCollectCoroutine(this), 3);
        return new AlertDialog.Builder(activity).setTitle(R.string.add).setView(scroll).create();
    }

    @Override
    public MainViewModel provideState() {
        return ((ControllerActivity) requireActivity()).addControlViewModel;
    }

    @Override
    public void configure(List<? extends ItemControl> items, String error, List<? extends ItemControl> selected) {
        rows.removeViews(1, rows.getChildCount() - 1);
        for (ItemControl item : items) {
            LayoutCustomControl row = new LayoutCustomControl(requireContext(), null);
            row.setApp(item.itemIcon != null ? item.itemIcon : new ItemIcon(item.type, requireContext()));
            row.checkIcon.setSelected(isChosen(item, selected));
            AppPrefs.bindClick(row, new SwitchLambda(7, picker, item));
            rows.addView(row);
        }
        configure(provideState().isLoading.getValue());
    }

    /** The loading text shows while the list is loading and still empty. */
    @Override
    public void configure(boolean isLoading) {
        loading.setVisibility(isLoading && rows.getChildCount() == 1 ? View.VISIBLE : View.GONE);
    }

    private static boolean isChosen(ItemControl item, List<? extends ItemControl> selected) {
        for (ItemControl chosen : selected) {
            if (chosen.type == item.type && Objects.equals(chosen.pkg, item.pkg)) {
                return true;
            }
        }
        return false;
    }
}
