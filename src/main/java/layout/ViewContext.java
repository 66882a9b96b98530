package layout;

/**
 * How a screen is laid out when it enters.
 */
public final class ViewContext {
    private ViewContext() {
    }

    /**
     * The direction a screen enters from; each matches the framework's transition of the same
     * name.
     */
    public enum LayoutDirection {
        /**
         * Names must match the framework's Transition constants, since OrderPresenter converts by
         * name.
         */
        DEFAULT_SYSTEM,
        FADE,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT,
        TO_BOTTOM
    }
}
