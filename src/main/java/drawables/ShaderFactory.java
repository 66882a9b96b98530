package drawables;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Paints a shape drawable with a gradient through the given colours, evenly spaced from its top
 * to its bottom.
 */
public class ShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public ShaderFactory(int[] colors) {
        this.colors = colors;
    }

    @Override
    public Shader resize(int width, int height) {
        // The gradient runs only downward, from y 0 to the height. A null positions array spaces
        // the colours evenly.
        return new LinearGradient(0, 0, 0, height, colors, null, Shader.TileMode.CLAMP);
    }
}
