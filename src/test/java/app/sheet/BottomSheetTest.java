/*
 * Runs under Robolectric to check two behaviours of a bottom sheet. Its saved state, written to a
 * Parcel, must read back the same collapsed state, peek height and hideable flag, and a child
 * released after an upward fling must settle at the top.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetTest {
    @Test
    public void savedStateRoundTripsAndFlingsSettleTheSheet() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        // These three values are the ones the restored state is checked against below.
        sheet.e = 200;
        sheet.I = true;
        sheet.L = 3;
        Parcel parcel = Parcel.obtain();
        new BottomSheetSavedState(AbsSavedState.EMPTY_STATE, sheet).writeToParcel(parcel, 0);
        // The read position must return to the start before the creator reads, or it would read
        // past the written data.
        parcel.setDataPosition(0);
        BottomSheetSavedState restored = BottomSheetSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(3, restored.collapsedState);
        assertEquals(200, restored.peekHeight);
        assertTrue(restored.hideable);

        View child = new View(RuntimeEnvironment.getApplication());
        sheet.G = 800;
        // The child starts 600 pixels down; the release uses zero x velocity and a negative,
        // upward y velocity.
        child.offsetTopAndBottom(600);
        // An upward fling of a sheet that fits its content expands it to the top.
        new BottomSheetDragCallback(sheet).onReleased(child, 0f, -500f);
        // The state field holds 3 after the fling and the child's top is 0.
        assertEquals(3, sheet.L);
        assertEquals(0, child.getTop());
    }
}
