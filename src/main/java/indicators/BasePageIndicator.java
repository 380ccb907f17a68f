package indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that shows which of pageCount pages is current and lets the user pick one. */
public abstract class BasePageIndicator extends View {
    public int pageCount;
    /** Told of a picked page; a pager.PageSelectionListener. */
    public Object pageSelector;

    public BasePageIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public abstract void setActiveMarker(int i);
}
