package sh;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Follows the map camera for the route handler: each point the user drags the map to becomes the
 * pickup.
 */
public class Tracker {
    public final RouteHandler handler;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean started;

    public Tracker(RouteHandler handler) {
        this.handler = handler;
    }

    public void start() {
        // Each start adds another subscription; a second start hands every move to the handler
        // twice.
        Disposable moves = handler.mapEvents.subscribe(handler::onCameraMoved);
        disposables.add(moves);
    }

    public void stop() {
        // clear rather than dispose, so the tracker can be started again after stopping.
        disposables.clear();
        started = false;
    }
}
