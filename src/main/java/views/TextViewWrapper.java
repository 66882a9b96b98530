package views;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import contract.LoadState;

import uikit.StatusTextView;

/**
 * A status text whose subclasses name the text appearance (a style resource) of each
 * {@link LoadState.Style} in {@link #styleFor}.
 *
 * @param <T> the wrapped view's type
 */
public abstract class TextViewWrapper<T extends TextView> extends StatusTextView<T> {
    public TextViewWrapper(View parent, int id) {
        super(parent, id);
    }

    @Override
    public void showStatus(LoadState.Style style) {
        // Replaces the whole text appearance with the style that styleFor returns.
        TextViewCompat.setTextAppearance(view, styleFor(style));
    }

    /**
     * Must return a style resource id for every Style.
     */
    public abstract int styleFor(LoadState.Style style);
}
