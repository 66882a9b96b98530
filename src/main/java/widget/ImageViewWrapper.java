package widget;

import android.view.View;
import android.widget.ImageView;

/**
 * An image view of a row as an image widget, for callers that name no view type.
 */
public class ImageViewWrapper extends views.ImageViewWrapper<ImageView> {
    /**
     * The same as views.ImageViewWrapper, with ImageView as the wrapped type.
     */
    public ImageViewWrapper(View parent, int id) {
        super(parent, id);
    }
}
