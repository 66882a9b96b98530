package contract;

/**
 * An image on a screen as a presenter sees it: it shows an icon or picture (a Renderable, a
 * Drawable, a resource id or a Bitmap).
 */
public interface ImageContract extends CollapseAnimatorView {
    /**
     * Object, because a Renderable, a Drawable, a resource id or a Bitmap may come.
     */
    void setValue(Object image);
}
