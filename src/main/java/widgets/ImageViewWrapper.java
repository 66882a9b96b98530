package widgets;

import android.app.Activity;
import android.widget.ImageView;

/**
 * An image view of a screen as an image widget: {@link views.ImageViewWrapper}.
 *
 * @param <T> the wrapped view's type
 */
public class ImageViewWrapper<T extends ImageView> extends views.ImageViewWrapper<T> {
    /**
     * There is only the activity form; widget.ImageViewWrapper takes a parent view and fixes the
     * type to ImageView.
     */
    public ImageViewWrapper(Activity activity, int id) {
        super(activity, id);
    }
}
