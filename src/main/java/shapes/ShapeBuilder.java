package shapes;

import android.graphics.drawable.GradientDrawable;

/**
 * Builds a shape drawable step by step: its shape, corner size or per-corner radii.
 */
public class ShapeBuilder {
    /**
     * One drawable per builder; every setter changes it in place, including after it has been
     * read.
     */
    public final GradientDrawable drawable = new GradientDrawable();

    /**
     * The colour of an outline set by {@link #setStrokeWidth}: a light grey.
     */
    public static final int STROKE_COLOR = 0xFFD0D0D0;

    /**
     * @param shape    a GradientDrawable shape, e.g. 0 for a rectangle
     * @param defaults which of the other arguments keep their defaults
     */
    public ShapeBuilder(int shape, int defaults) {
        drawable.setShape(shape);
    }

    /**
     * Fills the shape with the colour.
     */
    public void setSolidColor(int color) {
        drawable.setColor(color);
    }

    /**
     * The same as {@link #setSolidColor}.
     */
    public void setColor(int color) {
        setSolidColor(color);
    }

    /**
     * Outlines the shape with a line of the width, in pixels, and the colour.
     */
    public void setStroke(int width, int color) {
        drawable.setStroke(width, color);
    }

    /**
     * The same as {@link #setCornerRadius(float[])}.
     */
    public void setCornerRadii(float[] radii) {
        setCornerRadius(radii);
    }

    /**
     * Outlines the shape with a line of the width, in pixels.
     */
    public void setStrokeWidth(int width) {
        // Replaces any stroke colour set before with STROKE_COLOR; setStroke lets the colour be
        // chosen.
        drawable.setStroke(width, STROKE_COLOR);
    }

    /**
     * The same radius on every corner.
     */
    public void setCornerSize(float size) {
        // One radius for all four corners; setCornerRadius(float[]) sets each corner on its own.
        drawable.setCornerRadius(size);
    }

    /**
     * Eight radii: x and y of the top-left, top-right, bottom-right and bottom-left corners.
     */
    public void setCornerRadius(float[] radii) {
        // The array needs at least eight values; for example {8, 8, 8, 8, 0, 0, 0, 0} rounds only
        // the top corners.
        drawable.setCornerRadii(radii);
    }
}
