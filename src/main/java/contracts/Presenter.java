package contracts;

/**
 * Something a screen keeps while it lives and releases when it goes.
 */
public interface Presenter {
    /**
     * Called when the screen goes; subscriptions and listeners end here.
     */
    void release();
}
