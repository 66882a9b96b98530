package ie;

import android.content.Context;

import app.wiring.PrefsStore;

/**
 * Makes stores on the application context and the platform's own store.
 */
public final class StoreFactory {
    public final Context context;
    /**
     * Held beside the context, so stores made here can use both.
     */
    public final PrefsStore prefsStore;

    public StoreFactory(Context context, PrefsStore prefsStore) {
        this.context = context;
        this.prefsStore = prefsStore;
    }
}
