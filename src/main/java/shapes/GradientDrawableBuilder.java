package shapes;

import android.graphics.drawable.GradientDrawable;

/**
 * Builds a shape drawable: its fill colour, corner radii and stroke.
 */
public class GradientDrawableBuilder {
    private final GradientDrawable drawable = new GradientDrawable();

    public void setColor(int color) {
        drawable.setColor(color);
    }

    public void setCornerRadii(float[] radii) {
        drawable.setCornerRadii(radii);
    }

    public void setStroke(int width, int color) {
        drawable.setStroke(width, color);
    }

    /**
     * The same drawable each time, so setters called later still change a drawable already handed
     * out.
     */
    public GradientDrawable getDrawable() {
        return drawable;
    }
}
