package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.passenger.R;

/**
 * Colours that the screens' widgets take from the app's theme.
 */
public final class Colors {
    private Colors() {
    }

    /**
     * The text colour of an outlined button: the theme's primary colour.
     */
    public static int buttonTextColor(Context context) {
        // Resolved through the context on each call; nothing is cached here.
        return ContextCompat.getColor(context, R.color.primary);
    }
}
