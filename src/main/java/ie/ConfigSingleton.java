package ie;

import android.content.Context;

/**
 * The app-wide configuration holder; ServiceProvider makes the one instance.
 */
public final class ConfigSingleton {
    /**
     * volatile, so a thread reading instance sees the object another thread stored.
     */
    public static volatile ConfigSingleton instance;

    public final Context context;

    public ConfigSingleton(Context context) {
        this.context = context;
    }
}
