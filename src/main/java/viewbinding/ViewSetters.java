package viewbinding;

import java.util.function.Function;

import views.HasToolbar;

/**
 * Binders from a screen to the widgets of its shared parts.
 */
public final class ViewSetters {
    /**
     * Holds only static binders. HEADER_SETTER throws ClassCastException for any screen that is
     * not a HasToolbar.
     */
    private ViewSetters() {
    }

    /**
     * The header: the toolbar's back button.
     */
    public static final Function<Object, Object> HEADER_SETTER = view -> ((HasToolbar) view).getBackButton();

    /**
     * A list that the screen gives through its own contract; the screens bind their lists with
     * their own binders, so this one finds no widget.
     */
    public static final Function<Object, Object> LIST_SETTER = view -> null;
}
