package views;

import android.app.Activity;

import android.widget.TextView;

import contract.LoadState;

import uikit.StatusTextView;

/**
 * A status text, found by id in an activity, that subclasses restyle for each
 * {@link LoadState.Style} in {@link #setState}.
 *
 * @param <T> the wrapped view's type
 */
public abstract class TypedView<T extends TextView> extends StatusTextView<T> {
    public TypedView(Activity activity, int id) {
        // Searches the activity's content view, so the id must lie inside the layout set as the
        // activity's content.
        super(activity.findViewById(android.R.id.content), id);
    }

    @Override
    public void showStatus(LoadState.Style style) {
        setState(style);
    }

    public abstract void setState(LoadState.Style style);
}
