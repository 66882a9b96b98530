/*
 * Turns the stored resource id into a Drawable on each render, looking it up through the held
 * context.
 */
package ie;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import eb.Renderable;

/**
 * An icon from the app's drawable resources.
 */
public final class IconDrawable implements Renderable<Drawable> {
    public final Context context;
    public final int resource;

    public IconDrawable(Context context, int resource) {
        this.context = context;
        this.resource = resource;
    }

    @Override
    public Drawable render() {
        // Each call looks the resource up again, because this object keeps no drawable of its own.
        return ContextCompat.getDrawable(context, resource);
    }
}
