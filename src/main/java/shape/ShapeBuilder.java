package shape;

import android.graphics.drawable.GradientDrawable;

/**
 * Builds a rectangle drawable step by step: {@link shapes.ShapeBuilder}.
 */
public class ShapeBuilder extends shapes.ShapeBuilder {
    public ShapeBuilder() {
        // Always a rectangle; the second argument goes to the parent as given.
        super(GradientDrawable.RECTANGLE, 1);
    }
}
