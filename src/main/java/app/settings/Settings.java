package app.settings;

/**
 * The device settings whose changes an app.screen.BasePresenter hears of (app.wiring.SystemEvent
 * under the same names).
 */
public final class Settings {

    public enum Key {
        /**
         * The constant names match the SystemEvent names; renaming one breaks the pairing.
         */
        TIMEZONE
    }

    private Settings() {
    }
}
