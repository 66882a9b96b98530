package app.delivery;

import io.reactivex.functions.Consumer;

import stops.Stop;

/**
 * Handles the result of the page that edited stop {@code index} (which was {@code stop} when
 * the page opened) of the order summary's trip: the summary shows the stops anew.
 */
public final class WaypointResultConsumer implements Consumer<Object> {
    public final OrderDetailsPresenter owner;
    public final int index;
    public final Stop stop;

    public WaypointResultConsumer(OrderDetailsPresenter owner, int index, Stop stop) {
        this.owner = owner;
        this.index = index;
        this.stop = stop;
    }

    /**
     * Whatever the page returned, the summary refreshes its region, so a cancelled edit refreshes
     * it too.
     */
    @Override
    public void accept(Object result) {
        owner.updateRegion();
    }
}
