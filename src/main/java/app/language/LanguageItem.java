package app.language;

import java.util.Locale;

/** One row of the language list: language code, country code and flag drawable. */
public final class LanguageItem {
    public final String code;
    public final String country;
    public final int flagRes;

    public LanguageItem(String code, String country, int flagRes) {
        this.code = code;
        this.country = country;
        this.flagRes = flagRes;
    }

    /** The language's own name, e.g. "Deutsch" for de. */
    public String getDisplayName() {
        Locale locale = new Locale(code, country);
        String name = locale.getDisplayLanguage(locale);
        return name.isEmpty() ? code : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
