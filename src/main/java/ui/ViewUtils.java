package ui;

import android.app.Activity;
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
        // A context outside an activity has no task to start in, so the browser needs NEW_TASK.
        // Without it, startActivity fails.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An intent that no app resolves throws ActivityNotFoundException. It is caught here, so
        // the call just does nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No browser on the device.
        }
    }

    /**
     * Opens the user's mail app with a new email to the address, with its subject and body;
     * nothing happens if no mail app is there.
     */
    public static void composeEmail(android.app.Activity activity, String email, String subject, String body) {
        // SENDTO with a bare mailto: offers only mail apps. The address goes in EXTRA_EMAIL as an
        // array, the type that extra takes.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app on the device.
        }
    }

    /**
     * Hides the screen's empty-list placeholder until the screen's list says it is empty.
     */
    public static void setupPlaceholder(android.app.Activity activity, int placeholderId) {
        // An id with no view here gives null, and then nothing is hidden.
        android.view.View placeholder = activity.findViewById(placeholderId);
        if (placeholder != null) {
            placeholder.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Tells the listener the height of the status bar over the screen's content each time it
     * changes.
     */
    public static void setOnTopInsetChanged(android.app.Activity activity, java.util.function.IntConsumer listener) {
        // The listener goes on the content view, not the decor view.
        android.view.View content = activity.findViewById(android.R.id.content);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            listener.accept(insets.getSystemWindowInsetTop());
            // The content view does not apply the insets itself. Returned unconsumed, they still
            // reach its children.
            return insets;
        });
        // Asks for a pass at once, so the listener hears the current height without waiting for a
        // change.
        androidx.core.view.ViewCompat.requestApplyInsets(content);
    }

    /**
     * Opens the dialer with the number; the user places the call. Nothing happens if there is no
     * dialer.
     */
    public static void dial(android.app.Activity activity, String phone) {
        try {
            // ACTION_DIAL only fills in the dialer and needs no call permission. A phone of "+123"
            // becomes tel:+123.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException e) {
            // No dialer on the device.
        }
    }

    /**
     * Sets the layout as the activity's content.
     */
    public static void setContentLayout(android.app.Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Hides the soft keyboard from the activity's focused view, if it shows.
     */
    public static void hideKeyboard(android.app.Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        android.view.View focus = activity.getCurrentFocus();
        if (focus != null) {
            android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Flags 0: hide the keyboard however it was shown.
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Binds the activity's views again to the binder of the screen it shows, so they show the
     * binder's current state.
     */
    @SuppressWarnings("rawtypes")
    public static void bindState(android.app.Activity activity) {
        // Only a base.BaseApp has a flow to read; with any other application nothing happens.
        if (!(activity.getApplication() instanceof base.BaseApp)) {
            return;
        }
        base.BaseApp app = (base.BaseApp) activity.getApplication();
        // With no flow, or a flow view that is not a core.AppView, there is no binder to attach.
        if (app.flow != null && app.flow.view instanceof core.AppView) {
            app.presenter.BasePresenter<?> presenter = ((core.AppView) app.flow.view).presenterOf(activity);
            // The presenter may be missing, and only a BaseFlow view can attach the activity.
            if (presenter != null && presenter.view instanceof app.views.BaseFlow) {
                ((app.views.BaseFlow) presenter.view).attach(activity);
            }
        }
    }

    /**
     * Hides a list's empty placeholder until the list's screen says the list is empty.
     */
    public static void setupEmptyPlaceholder(android.app.Activity activity, int placeholderId) {
        // An id with no view here gives null, and then nothing is hidden.
        android.view.View placeholder = activity.findViewById(placeholderId);
        if (placeholder != null) {
            placeholder.setVisibility(android.view.View.GONE);
        }
    }
}
