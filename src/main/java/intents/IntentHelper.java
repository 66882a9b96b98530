package intents;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts activities that may have no app to handle them.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    /** Starts the intent; when no app handles it, shows the toast text instead. */
    public static void startActivityOrToast(Context context, Intent intent, int toastText) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
        }
    }
}
