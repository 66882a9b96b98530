package framework;

/**
 * Base of every screen's view contract.
 */
public interface LayoutDirectional {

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
    }
}
