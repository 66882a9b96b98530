package theme;

import android.content.Context;
import android.graphics.Color;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The app's theme colours, which the remote configuration may replace.
 */
public final class ThemeProvider {
    public static final Companion Companion = new Companion();

    /**
     * Static and keyed by channel; a channel has no entry until it is given non-empty shades.
     */
    static final Map<ColorKind, int[]> colors = new EnumMap<>(ColorKind.class);
    static final Map<ColorKind, int[]> gradients = new EnumMap<>(ColorKind.class);

    /**
     * The one instance that get and of return, whatever the context.
     */
    private static final ThemeProvider INSTANCE = new ThemeProvider();

    /**
     * The theme's corner sizes.
     */
    public final Shapes shapes = new Shapes();

    /**
     * The theme's sizes.
     */
    public final Dimens dimens = new Dimens();

    /**
     * Sizes in dp, as pixels.
     */
    public static final class Dimens {
        public int dp(int value) {
            // Uses the system display density, not the context's, e.g. 16 dp at density 2.5 gives
            // 40 px after rounding.
            return Math.round(value * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        }
    }

    /**
     * Corner sizes by step: step n is n dp, in pixels.
     */
    public static final class Shapes {
        public float cornerSize(int step) {
            // Not rounded, unlike dp; step 4 at density 2.5 gives 10.0 px.
            return step * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        }
    }

    /**
     * The theme that the screens of the context paint with (the same as {@link Companion#get}).
     */
    public static ThemeProvider get(Context context) {
        return Companion.get(context);
    }

    /**
     * The colour of a screen's main texts.
     */
    public int primaryTextColor() {
        // Fixed values, not read from the stored channels.
        return 0xFF000000;
    }

    /**
     * The colour of a screen's secondary texts, such as subtitles and hints.
     */
    public int secondaryTextColor() {
        return 0xFF757575;
    }

    /**
     * The primary channel's shades, as screens paint with them.
     */
    public Palette colors() {
        // A new Palette on each call, so it holds the shades stored at that moment.
        return new Palette(colors.get(ColorKind.PRIMARY));
    }

    /**
     * The theme that the screens of the context paint with, as {@code Companion.get} gives it.
     */
    public static ThemeProvider of(Context context) {
        return Companion.get(context);
    }

    /**
     * The same as {@link #colors()}, under the name the transactions screen uses.
     */
    public Palette getRightingList() {
        return colors();
    }

    /**
     * The same as {@link #colors()}.
     */
    public Palette getPalette() {
        return colors();
    }

    /**
     * The colour of plain text on the theme's surfaces.
     */
    public int defaultColor() {
        return Color.BLACK;
    }

    /**
     * Shades of one channel, counted from 1.
     */
    public static final class Palette {
        private final int[] shades;

        Palette(int[] shades) {
            this.shades = shades;
        }

        /**
         * The same as {@link #color(int)}.
         */
        public int item(int number) {
            return color(number);
        }

        /**
         * The shade with the number; numbers past the last shade give the last one, and a channel
         * that was never set gives grey.
         */
        public int color(int number) {
            // Also reached when PRIMARY was never set, since colors() then passes null.
            if (shades == null || shades.length == 0) {
                return Color.GRAY;
            }
            // Numbers count from 1: with four shades, 1 gives index 0, 4 and above give index 3,
            // and 0 or below give index 0.
            return shades[Math.max(0, Math.min(number, shades.length) - 1)];
        }
    }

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
         * The theme that the screens of the context paint with.
         */
        public ThemeProvider get(Context context) {
            return INSTANCE;
        }

        /**
         * Replaces the channel's shades; null or empty keeps the ones it had.
         */
        public void setColor(ColorKind kind, List<String> shades) {
            // Null or empty input leaves the stored shades as they were, so it never clears a
            // channel.
            if (shades != null && !shades.isEmpty()) {
                colors.put(kind, parse(shades));
            }
        }

        /**
         * The same rule as setColor, for the channel's gradient stops.
         */
        public void setGradient(ColorKind kind, List<String> stops) {
            if (stops != null && !stops.isEmpty()) {
                gradients.put(kind, parse(stops));
            }
        }

        public int[] colors(ColorKind kind) {
            // Null for a channel that was never set.
            return colors.get(kind);
        }

        public int[] gradient(ColorKind kind) {
            return gradients.get(kind);
        }

        private static int[] parse(List<String> values) {
            int[] parsed = new int[values.size()];
            for (int i = 0; i < parsed.length; i++) {
                // parseColor throws IllegalArgumentException on an unknown colour, and then
                // nothing is stored for the channel.
                parsed[i] = Color.parseColor(values.get(i));
            }
            return parsed;
        }
    }
}
