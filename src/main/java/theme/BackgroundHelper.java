package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.passenger.R;

/**
 * Backgrounds of the app's list rows.
 */
public final class BackgroundHelper {
    private BackgroundHelper() {
    }

    /**
     * The background of a card row: the surface colour, so a swiped row hides what is behind it.
     */
    public static Drawable getCardBackground(Context context) {
        // A new drawable on each call, in the surface colour resolved through the context.
        return new android.graphics.drawable.ColorDrawable(ContextCompat.getColor(context, R.color.surface));
    }
}
