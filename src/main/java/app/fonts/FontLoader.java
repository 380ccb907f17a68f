/*
 * getFont asks ResourcesCompat for the font with id fontRes, and load simply calls getFont, so the
 * two give the same result.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads a font resource (res/font) through ResourcesCompat. */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface getFont(int fontRes, Context context) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    public static Typeface load(int fontRes, Context context) {
        return getFont(fontRes, context);
    }
}
