package tg;

import io.reactivex.disposables.Disposable;

/**
 * Edits one point of a route; one request at a time.
 */
public class RoutePointPresenter {
    /**
     * The request in flight, or null; cleared when it ends.
     */
    public Disposable pending;
}
