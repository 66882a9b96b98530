package theme;

import android.content.Context;

/**
 * The app's colour scheme: its primary and secondary colours in shades (0 lightest).
 */
public final class ColorScheme {
    private static final ColorScheme INSTANCE = new ColorScheme();

    public static ColorScheme from(Context context) {
        // The context is not read; every caller shares one instance.
        return INSTANCE;
    }

    public Shades primaryColors() {
        // Four shades, so valid steps are 0 to 3.
        return new Shades(new int[] {0xFFE3F2FD, 0xFF64B5F6, 0xFF1E88E5, 0xFF0D47A1});
    }

    public Shades secondaryColors() {
        return new Shades(new int[] {0xFFFFF3E0, 0xFFFFB74D, 0xFFFB8C00, 0xFFE65100});
    }

    /**
     * The shades of one colour.
     */
    public static final class Shades {
        private final int[] colors;

        Shades(int[] colors) {
            this.colors = colors;
        }

        public int shade(int step) {
            // Steps are clamped, e.g. step -2 gives shade 0 and step 7 gives shade 3, the last
            // one.
            return colors[Math.max(0, Math.min(step, colors.length - 1))];
        }
    }
}
