package format;

import strings.ScreenStrings;

/**
 * Gives texts for screens.
 */
public interface StringsProvider {
    /**
     * The texts that screens take their labels from.
     */
    ScreenStrings strings();
}
