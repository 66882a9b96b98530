package app.navigation;

/**
 * How a screen of an app.screen.BasePresenter leaves; the directions of
 * framework.LayoutDirectional.Transition under the same names.
 */
public final class Transitions {

    /**
     * The names follow framework.LayoutDirectional.Transition; keep the two in step when adding
     * one.
     */
    public enum Direction {
        DEFAULT_SYSTEM,
        FADE,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT,
        TO_BOTTOM
    }

    private Transitions() {
    }
}
