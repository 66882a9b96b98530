package app.destination.presenter;

/**
 * Offers a call; disabled while a call is placed.
 */
public class CallPresenter {
    /**
     * Starts true, so a call can be offered before any call is placed.
     */
    public boolean enabled = true;
}
