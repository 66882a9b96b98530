package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.passenger.R;

/**
 * The app's themed drawables: the marks of a route's points.
 */
public final class ThemeProvider {
    /**
     * Static lookups only, so it is never instantiated.
     */
    private ThemeProvider() {
    }

    /**
     * The marks of a route's points: A for the pickup, B for the destination.
     */
    public enum Icon {
        A,
        B
    }

    public static Drawable getDrawable(Icon icon, Context context) {
        // Any icon other than A maps to the B mark.
        return ContextCompat.getDrawable(context, icon == Icon.A ? R.drawable.route_point_a : R.drawable.route_point_b);
    }
}
