package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener. Kind 10 pads a screen's root by the system bars; kind 11 pads an
 * edge-to-edge screen's bottom bar by the navigation bar only.
 */
public final class ValueHolder implements OnApplyWindowInsetsListener {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (kind == 11) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        } else {
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}
