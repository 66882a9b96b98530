package we;

import android.content.Context;

import hb.Preferences;

/**
 * Keeps the session's values in the settings.
 */
public final class SessionStorage {
    public final Preferences preferences;
    /**
     * Held for as long as the storage lives.
     */
    public final Context context;

    public SessionStorage(Preferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }
}
