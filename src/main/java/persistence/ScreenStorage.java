package persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own stored values, kept in SharedPreferences.
 */
public final class ScreenStorage {
    public final SharedPreferences preferences;

    public ScreenStorage(Context context) {
        // MODE_PRIVATE limits the file to this app; renaming the file loses every stored value.
        this.preferences = context.getSharedPreferences("screen_storage", Context.MODE_PRIVATE);
    }
}
