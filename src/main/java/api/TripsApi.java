package api;

import java.util.List;

import app.data.TripsQuery;

import core.PickupRequest;

import io.reactivex.Single;

/**
 * The backend's trip history calls.
 */
public interface TripsApi {
    /**
     * One page of the user's trips, latest created first; an empty page when there are no more.
     */
    Single<List<PickupRequest>> trips(TripsQuery query);

    /**
     * The reasons the user may give for cancelling an order.
     */
    Single<List<cancelorder.CancelReason>> cancelReasons();
}
