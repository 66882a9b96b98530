package theme;

import android.graphics.Color;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The app's theme colours, which the remote configuration may replace.
 */
public final class ThemeProvider {
    public static final Companion Companion = new Companion();

    static final Map<ColorKind, int[]> colors = new EnumMap<>(ColorKind.class);
    static final Map<ColorKind, int[]> gradients = new EnumMap<>(ColorKind.class);

    /**
     * The theme's colour channels.
     */
    public enum ColorKind {
        PRIMARY,
        SECONDARY
    }

    /**
     * Sets and reads the theme's channels.
     */
    public static final class Companion {
        /**
         * Replaces the channel's shades; null or empty keeps the ones it had.
         */
        public void setColor(ColorKind kind, List<String> shades) {
            if (shades != null && !shades.isEmpty()) {
                colors.put(kind, parse(shades));
            }
        }

        public void setGradient(ColorKind kind, List<String> stops) {
            if (stops != null && !stops.isEmpty()) {
                gradients.put(kind, parse(stops));
            }
        }

        public int[] colors(ColorKind kind) {
            return colors.get(kind);
        }

        public int[] gradient(ColorKind kind) {
            return gradients.get(kind);
        }

        private static int[] parse(List<String> values) {
            int[] parsed = new int[values.size()];
            for (int i = 0; i < parsed.length; i++) {
                parsed[i] = Color.parseColor(values.get(i));
            }
            return parsed;
        }
    }
}
