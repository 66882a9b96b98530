package app.state;

import android.content.res.Resources;

import format.MoneyFormatter;

import strings.ScreenStrings;

/**
 * What presenters outside a screen of their own (such as the side menu's) write their texts
 * with.
 */
public class UiContext {
    /**
     * The app's resources; null before the app sets them, when texts from them are null.
     */
    public Resources resources;

    public ScreenStrings strings() {
        // Each call builds new strings from the resources as they are now, so resources set later
        // apply.
        return new ScreenStrings(resources);
    }

    public MoneyFormatter moneyFormatter() {
        return new MoneyFormatter();
    }
}
