package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the inflater of a view's context.
 */
public final class LayoutInflation {
    private LayoutInflation() {
    }

    /**
     * Inflates the layout into root (attached when attach is true); the message names the call
     * when the inflater gives nothing.
     */
    public static View inflate(View context, int layout, ViewGroup root, boolean attach, String message) {
        // The inflater comes from the given view's context, so the layout takes that context's
        // theme.
        View view = LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
        if (view == null) {
            // The caller's message is thrown so a failure names its call site.
            throw new NullPointerException(message);
        }
        return view;
    }
}
