package ie;

import android.content.Context;

/**
 * A store shared across the app, on the application context.
 */
public final class SharedStore {
    /**
     * Held for the store's lifetime; an activity context here would keep that activity alive.
     */
    public final Context context;

    public SharedStore(Context context) {
        this.context = context;
    }
}
