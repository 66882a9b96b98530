package styles;

import android.content.Context;

import com.lanviren.taxi.passenger.R;

/**
 * The shapes that the wallet's cards and buttons share: their corner radii and their gradient
 * fill.
 */
public final class ShapeStyles {
    private ShapeStyles() {
    }

    /**
     * Eight radii (x and y of each corner), each the button corner radius.
     */
    public static float[] radius(Context context) {
        // getDimension gives pixels for the current screen density.
        float radius = context.getResources().getDimension(R.dimen.button_corner_radius);
        // Eight entries because corner radii come as x and y pairs for four corners; all equal
        // gives the same rounding everywhere.
        float[] radii = new float[8];
        java.util.Arrays.fill(radii, radius);
        return radii;
    }

    /**
     * Paints a shape with a gradient through the colours, from its top to its bottom.
     */
    public static class GradientShaderFactory extends drawables.ShaderFactory {
        public GradientShaderFactory(int[] colors) {
            super(colors);
        }
    }
}
