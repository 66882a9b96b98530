package app.address;

import app.order.Stop;
import app.order.StopType;

import io.reactivex.disposables.Disposable;

import model.PickupTimestamp;
import model.Place;

/**
 * Picks the address of a stop: looks the place up and then updates the stop with the point and
 * place found; {@code pendingRequest} is the lookup still running.
 */
public abstract class AddressPicker {
    /**
     * The lookup still running; keeping its Disposable lets it be cancelled.
     */
    public Disposable pendingRequest;
    public Stop stop;

    public abstract StopType getStopType();

    /** The point used when no place was found. */
    public abstract PickupTimestamp defaultTimestamp();

    /**
     * Called with the point and the place found; defaultTimestamp gives the point for no place.
     */
    public abstract void update(PickupTimestamp timestamp, Place place);
}
