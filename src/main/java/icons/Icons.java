/*
 * Ties each route point type to a drawable resource id and loads that drawable for a given
 * context.
 */
package icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.passenger.R;

/**
 * The app's route icons.
 */
public final class Icons {
    private Icons() {
    }

    /**
     * The icon of a point of a route.
     */
    public enum Type {
        PICKUP(R.drawable.ic_pickup),
        DESTINATION(R.drawable.ic_drop_off);

        public final int drawableId;

        Type(int drawableId) {
            this.drawableId = drawableId;
        }
    }

    /**
     * Loads through ContextCompat, which picks the right drawable call for the device's API level.
     */
    public static Drawable drawable(Type type, Context context) {
        return ContextCompat.getDrawable(context, type.drawableId);
    }
}
