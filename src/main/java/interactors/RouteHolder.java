package interactors;

import holders.ListHolder;
import io.reactivex.Scheduler;
import wrapping.Wrapper;

/**
 * Routes of the lists, for the addresses, on the scheduler.
 */
public final class RouteHolder {
    public final ListHolder lists;
    public final Wrapper addresses;
    public final Scheduler scheduler;

    /**
     * Stores the lists, the address wrapper and the scheduler as passed; none is checked for null.
     */
    public RouteHolder(ListHolder lists, Wrapper addresses, Scheduler scheduler) {
        this.lists = lists;
        this.addresses = addresses;
        this.scheduler = scheduler;
    }
}
