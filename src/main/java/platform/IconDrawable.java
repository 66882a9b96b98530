package platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import eb.Renderable;

/**
 * A picture the user took or picked, read from its address when it is shown.
 */
public final class IconDrawable implements Renderable<Drawable> {
    /**
     * Used to open the picture's stream and to reach the resources the drawable is made with.
     */
    public final Context context;
    public final Uri uri;
    /**
     * Whether the picture is read again each time it is shown, rather than kept once read.
     */
    public final boolean reload;
    private Drawable drawable;

    public IconDrawable(Context context, Uri uri, boolean reload) {
        this.context = context;
        this.uri = uri;
        this.reload = reload;
    }

    /**
     * The picture, or null when it cannot be read.
     */
    @Override
    public Drawable render() {
        // The cached picture is used only when reload is false. A failed read leaves drawable
        // null, so the next call tries again.
        if (drawable != null && !reload) {
            return drawable;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, and decodeStream returns null for data it cannot
            // decode. Either case gives a null picture.
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            drawable = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException | SecurityException e) {
            drawable = null;
        }
        return drawable;
    }

    /**
     * The picture's address.
     */
    @Override
    public String toString() {
        return uri.toString();
    }
}
