package providers;

import android.content.Context;

/** Something that can hand out the Context it runs in (a screen). */
public interface ContextProvider {
    Context getContext();
}
