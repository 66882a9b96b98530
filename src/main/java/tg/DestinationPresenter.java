package tg;

import io.reactivex.disposables.Disposable;

/**
 * Picks the destination of a route; one request at a time.
 */
public class DestinationPresenter {
    /**
     * The request in flight, or null; cleared when it ends.
     */
    public Disposable pending;
}
