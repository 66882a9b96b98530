package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import theme.Colors;
import theme.ThemeProvider;

/**
 * Backgrounds that the screens' widgets take from the app's theme.
 */
public final class Backgrounds {
    private Backgrounds() {
    }

    /**
     * The background of an outlined button: rounded, with a thin outline in the button's text
     * colour.
     */
    public static Drawable buttonBackground(Context context) {
        ThemeProvider theme = ThemeProvider.Companion.get(context);
        // A new drawable on each call, so a caller can change it without affecting other buttons.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(theme.shapes.cornerSize(8));
        // The outline follows the button's text colour, so the outline and the label always match.
        background.setStroke(theme.dimens.dp(1), Colors.buttonTextColor(context));
        return background;
    }
}
