package framework;

/**
 * Screen transitions.
 */
public interface Navigator {

    /**
     * How a closing screen leaves.
     */
    enum ExitAnim {
        /**
         * The only exit animation a closing screen can take.
         */
        FADE
    }
}
