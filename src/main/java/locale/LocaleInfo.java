package locale;

import java.util.Locale;

/**
 * The locale that texts are formatted for.
 */
public final class LocaleInfo {
    public final Locale locale;

    /**
     * The locale is held as given, with no check for null.
     */
    public LocaleInfo(Locale locale) {
        this.locale = locale;
    }
}
