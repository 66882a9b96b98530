package binding;

import android.view.View;
import android.widget.ImageView;

import image.ImageSource;

/**
 * An image view of a screen showing an image source; null shows none.
 *
 * @param <T> the wrapped view's type
 */
public class ImageViewWrapper<T extends ImageView> extends views.ImageViewWrapper<T> implements presenter.ImagePresenter {
    public ImageViewWrapper(View parent, int id) {
        super(parent, id);
    }

    public ImageViewWrapper(T view) {
        super(view);
    }

    public void setValue(ImageSource<?> value) {
        // super is needed because a plain setValue(Object) would come back to the override below
        // and loop forever.
        super.setValue((Object) value);
    }

    /**
     * An image source (or null) goes to {@link #setValue(ImageSource)}, which subclasses may
     * extend; other images show as they are.
     */
    @Override
    public void setValue(Object value) {
        // Null goes to the image-source overload too, so clearing also passes through what
        // subclasses override there.
        if (value == null || value instanceof ImageSource) {
            setValue((ImageSource<?>) value);
        } else {
            super.setValue(value);
        }
    }
}
