package framework;

/**
 * Base of every screen's view contract.
 */
public interface LayoutDirectional {

    /**
     * How a screen enters and leaves.
     */
    enum Transition {
        /**
         * Leaves the animation to the platform.
         */
        DEFAULT_SYSTEM,
        FADE,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT,
        TO_BOTTOM
    }

    /**
     * What a screen reports back to whoever opened it.
     *
     * @param <V> the screen's view contract
     */
    interface Callback<V> {
        /**
         * The user asked to leave the screen.
         */
        void onBack();

        /**
         * The screen finished with a result for whoever opened it; by default it is left as with
         * back.
         */
        default void onFinish(Object result) {
            // Unless an implementation overrides it, finishing acts as back and the result is
            // dropped.
            onBack();
        }
    }

    /**
     * A new state of a screen, told to its activity.
     */
    interface State {
    }

    /**
     * A button of a dialog: its text (a String, or a supplier read when the dialog is shown) and
     * its style.
     */
    final class Button {
        /**
         * Either a String or a supplier read when the dialog shows; readers must handle both.
         */
        public final Object text;
        public final ButtonStyle style;

        public Button(Object text, ButtonStyle style) {
            this.text = text;
            this.style = style;
        }
    }

    /**
     * How a dialog button looks.
     */
    enum ButtonStyle {
        PRIMARY
    }
}
