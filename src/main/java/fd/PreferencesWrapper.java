package fd;

import hb.Preferences;

/**
 * The settings, over the same SharedPreferences as the preferences it wraps.
 */
public final class PreferencesWrapper extends Preferences {
    public PreferencesWrapper(Preferences preferences) {
        // Shares the wrapped instance's SharedPreferences, so writes through either one are seen
        // by both.
        super(preferences.shared);
    }
}
