/*
 * Holds two shared StyleSpec constants, built with the arguments 4 and 5.
 */
package app.style;

import common.StyleSpec;

public abstract class StyleConstants {
    public static final StyleSpec styleSmall = new StyleSpec(4);
    public static final StyleSpec styleLarge = new StyleSpec(5);
}
