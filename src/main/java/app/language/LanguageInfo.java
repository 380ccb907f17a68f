package app.language;

/** A chosen language and country, as the app applies them to its resources. */
public final class LanguageInfo {
    public final String language;
    public final String country;

    /** The last two arguments are the default-argument mask and marker; they carry no value. */
    public LanguageInfo(String language, String country, int mask, int marker) {
        this.language = language;
        this.country = country;
    }
}
