package ie;

import android.content.Context;

/**
 * Holds the application context for the platform services built on it.
 */
public final class ContextWrapper {
    /**
     * The context as given; the constructor neither checks nor converts it.
     */
    public final Context context;

    public ContextWrapper(Context context) {
        this.context = context;
    }
}
