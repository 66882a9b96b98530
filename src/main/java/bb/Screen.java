package bb;

import framework.LayoutDirectional;

/**
 * A screen's transitions as the bb package names them (see
 * framework.LayoutDirectional.Transition).
 */
public final class Screen {
    private Screen() {
    }

    /**
     * How a screen comes in and goes out; each is the LayoutDirectional transition of its name.
     */
    public enum Transition {
        DEFAULT_SYSTEM,
        FADE,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT,
        TO_BOTTOM;

        public LayoutDirectional.Transition transition() {
            // Found by name, so each constant needs a LayoutDirectional transition of the same
            // name; otherwise valueOf throws IllegalArgumentException.
            return LayoutDirectional.Transition.valueOf(name());
        }
    }
}
