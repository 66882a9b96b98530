package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a row's layout with the inflater of the parent's context.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    /**
     * The inflated view; fails with the message when the layout gives none.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String message) {
        // The parent's context gives the row the parent's theme; root and attachToRoot decide its
        // layout params and whether it is attached.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        if (view == null) {
            throw new NullPointerException(message);
        }
        return view;
    }
}
