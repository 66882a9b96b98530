package hb;

import android.content.SharedPreferences;

/**
 * The app's settings store: string and flag values kept in SharedPreferences.
 */
public class Preferences {
    public final SharedPreferences shared;

    public Preferences(SharedPreferences shared) {
        this.shared = shared;
    }

    /** The stored string, or null when the key has none. */
    public String getString(String key) {
        return shared.getString(key, null);
    }

    /** Stores the flag; null removes the key. */
    public void put(String key, Boolean value) {
        if (value == null) {
            shared.edit().remove(key).apply();
        } else {
            shared.edit().putBoolean(key, value).apply();
        }
    }
}
