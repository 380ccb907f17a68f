/*
 * Fixed screen-name strings that AdsApplication attaches to ad managers, with value-based equals,
 * hashCode and toString over all six fields.
 */
package app.ads;

import java.util.Objects;

public final class CachedScreenNames {
    public final String startLanguageScreen = "start_language";
    public final String startLanguageSecondScreen = "start_language_second";
    public final String startPageScreen = "start_page";
    public final String startPageSecondScreen = "start_page_second";
    public final String splashScreen = "splash";
    public final String startPageAfterScreen = "start_page_after";

    /**
     * Every field is a final constant initialized the same way, so any two instances compare equal
     * and share one hash code.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CachedScreenNames)) return false;

        CachedScreenNames that = (CachedScreenNames) object;
        if (!Objects.equals(this.startLanguageScreen, that.startLanguageScreen)) return false;
        if (!Objects.equals(this.startLanguageSecondScreen, that.startLanguageSecondScreen))
            return false;
        if (!Objects.equals(this.startPageScreen, that.startPageScreen)) return false;
        if (!Objects.equals(this.startPageSecondScreen, that.startPageSecondScreen)) return false;
        if (!Objects.equals(this.splashScreen, that.splashScreen)) return false;
        return Objects.equals(this.startPageAfterScreen, that.startPageAfterScreen);
    }

    @Override
    public int hashCode() {
        // The fields are never null, so their hashCode is called directly; the 31-multiplier chain
        // covers the same six fields that equals compares.
        int result = startLanguageScreen.hashCode();
        result = 31 * result + startLanguageSecondScreen.hashCode();
        result = 31 * result + startPageScreen.hashCode();
        result = 31 * result + startPageSecondScreen.hashCode();
        result = 31 * result + splashScreen.hashCode();
        result = 31 * result + startPageAfterScreen.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names: startPageSecondScreen appears as
        // startPageNativeScreen2 and the class as CachedAdsScreensName, so search logs by these
        // labels.
        return "CachedAdsScreensName(" +
                "startLanguageScreen=" + startLanguageScreen +
                ", startLanguageScreen2=" + startLanguageSecondScreen +
                ", startPageNativeScreen=" + startPageScreen +
                ", startPageNativeScreen2=" + startPageSecondScreen +
                ", splashScreen=" + splashScreen +
                ", startPageAfter=" + startPageAfterScreen +
                ')';
    }
}
