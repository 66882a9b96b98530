/*
 * Holds a single SharedPreferences handle, fixed at construction, for code that reads stored
 * values.
 */
package app.wiring;

import android.content.SharedPreferences;

/**
 * The platform's own stored values.
 */
public final class PrefsStore {
    public final SharedPreferences preferences;

    public PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
