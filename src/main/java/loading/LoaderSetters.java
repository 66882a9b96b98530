package loading;

import java.util.function.Function;

import views.HasToolbar;

/**
 * Binders from a screen to its loader and footer widgets.
 */
public final class LoaderSetters {
    private LoaderSetters() {
    }

    /**
     * The footer action: the toolbar's right button.
     */
    public static final Function<Object, Object> FOOTER_SETTER = view -> ((HasToolbar) view).getRightButton();

    /**
     * The loader: the toolbar's progress.
     */
    public static final Function<Object, Object> LOADER_SETTER = view -> view instanceof HasToolbar ? ((HasToolbar) view).getProgress() : null;
}
