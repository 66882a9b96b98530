package layout;

/**
 * How a screen enters and leaves (see {@link framework.LayoutDirectional}), and its layout settings.
 */
public interface LayoutDirectional extends framework.LayoutDirectional {
    /**
     * What a screen reports back to whoever opened it: {@link framework.LayoutDirectional.Callback},
     * declared here so that Kotlin screens find it under this name.
     *
     * @param <V> the screen's view contract
     */
    interface Callback<V> extends framework.LayoutDirectional.Callback<V> {
    }

    /**
     * The layout settings a view model is made with: the transition its screen enters with.
     */
    final class Config {
        /**
         * The transition the screen enters with, fixed when the view model is made.
         */
        public final Transition transition;

        /**
         * Stored as given; null is not replaced with a default.
         */
        public Config(Transition transition) {
            this.transition = transition;
        }
    }
}
