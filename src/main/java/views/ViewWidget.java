package views;

import android.app.Activity;
import android.view.View;

/**
 * Base of the wrappers that give a screen's views to presenters through the widget contracts.
 *
 * @param <T> the wrapped view's type
 */
public abstract class ViewWidget<T extends View> implements contract.CollapseAnimatorView {
    public final T view;

    @SuppressWarnings("unchecked")
    public ViewWidget(Activity activity, int id) {
        // The cast is unchecked, so a view of another type fails only where it is used as T. A
        // missing id leaves view null.
        this((T) activity.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public ViewWidget(View parent, int id) {
        this((T) parent.findViewById(id));
    }

    public ViewWidget(T view) {
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Shows a text on a text view, or an icon (a Renderable, Drawable or resource id) on an image
     * view; other values are left alone.
     */
    public static void show(View view, Object value) {
        // A non-text value on a text view changes nothing, null included.
        if (view instanceof android.widget.TextView && value instanceof CharSequence) {
            ((android.widget.TextView) view).setText((CharSequence) value);
        } else if (view instanceof android.widget.ImageView) {
            // Bitmaps are not handled here, unlike in ImageViewWrapper.
            Object shown = value instanceof eb.Renderable ? ((eb.Renderable<?>) value).render() : value;
            if (shown instanceof android.graphics.drawable.Drawable) {
                ((android.widget.ImageView) view).setImageDrawable((android.graphics.drawable.Drawable) shown);
            } else if (shown instanceof Integer) {
                ((android.widget.ImageView) view).setImageResource((Integer) shown);
            }
        }
    }
}
