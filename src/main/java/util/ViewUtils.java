package util;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function1;

/**
 * Helpers that set up a screen's content and its insets.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Sets the layout as the activity's content.
     */
    public static void setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Opens the dialer with the number; the user places the call.
     */
    public static void dial(Activity activity, String phoneNumber) {
        // ACTION_DIAL needs no call permission; the number goes into the tel: URI exactly as
        // given, with no escaping.
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL,
                android.net.Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Tells the listener the top inset (the status bar's height, in pixels) of the activity's
     * content each time the system reports the insets.
     */
    public static void setTopInsetListener(Activity activity, Function1<Integer, ?> listener) {
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            // Returns the insets unconsumed, so the content's children still receive them after
            // the listener has read the top.
            listener.invoke(insets.getSystemWindowInsetTop());
            return insets;
        });
        // Asks for a new dispatch so the listener hears the current inset at once, not only on the
        // next change.
        ViewCompat.requestApplyInsets(content);
    }
}
