package app.destination.presenter;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The route request screen, where the user picks the place of a trip's pickup, its destination
 * or one of its stops; its {@link Params} say which. It finishes with the picked place.
 */
public abstract class RouteRequest extends BasePresenter<Object> {
    /**
     * The destination the user picked, null until then.
     */
    public Object destination;

    public RouteRequest(PresenterHost host) {
        super(host);
    }

    /**
     * Which place is asked for: mode 1 the destination (the last place), 2 the stop at
     * {@code index} (a new stop when index is the number of stops), 3 the pickup.
     */
    public static final class Params {
        public final int mode;
        public final int index;

        public Params(int mode) {
            this(mode, 0);
        }

        public Params(int mode, int index) {
            this.mode = mode;
            this.index = index;
        }
    }
}
