package ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Helpers that hand a screen's requests to the system.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Opens the address in the browser; nothing happens if no app can open it.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No browser on the device.
        }
    }

    /**
     * Sets the layout as the screen's content.
     */
    public static void setContentLayout(android.app.Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Tells the listener the height of the status bar over the screen's content each time it
     * changes.
     */
    public static void setOnTopInsetChanged(android.app.Activity activity, java.util.function.IntConsumer listener) {
        android.view.View content = activity.findViewById(android.R.id.content);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            listener.accept(insets.getSystemWindowInsetTop());
            return insets;
        });
        androidx.core.view.ViewCompat.requestApplyInsets(content);
    }
}
