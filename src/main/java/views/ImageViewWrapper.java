/*
 * Wraps an image view so a presenter can set its picture from any object. setValue renders a
 * Renderable first, then picks the ImageView setter by the result's type.
 */
package views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import contract.ImageContract;

import eb.Renderable;

/**
 * An image view of a screen as an image.
 *
 * @param <T> the wrapped image view's type
 */
public class ImageViewWrapper<T extends ImageView> extends ViewWidget<T> implements ImageContract, contracts.ImageContract, widgets.ImageWidget {
    public ImageViewWrapper(Activity activity, int id) {
        super(activity, id);
    }

    public ImageViewWrapper(View parent, int id) {
        super(parent, id);
    }

    public ImageViewWrapper(T view) {
        super(view);
    }

    @Override
    public void setValue(Object image) {
        // Rendering first sends a Renderable's result through the same type checks as a plain
        // value.
        Object shown = image instanceof Renderable ? ((Renderable<?>) image).render() : image;
        if (shown instanceof Drawable) {
            view.setImageDrawable((Drawable) shown);
        } else if (shown instanceof Bitmap) {
            view.setImageBitmap((Bitmap) shown);
        } else if (shown instanceof Integer) {
            view.setImageResource((Integer) shown);
        } else {
            // Null or any other type clears the image instead of keeping the old one.
            view.setImageDrawable(null);
        }
    }
}
