/*
 * Pairs the list of places found near a pickup with that pickup, pickup first, so later steps know
 * which point the list belongs to.
 */
package app.analytics;

import java.util.List;

import io.reactivex.functions.Function;

import common.Pair;
import model.PickupTimestamp;
import routing.NearbyFinder;

/**
 * Ties the places found near a pickup point to that point.
 */
public final class NearbyResultMapper
        implements Function<List<Object>, Pair<PickupTimestamp, List<Object>>> {
    public final NearbyFinder finder;
    public final PickupTimestamp pickup;

    public NearbyResultMapper(NearbyFinder finder, PickupTimestamp pickup) {
        this.finder = finder;
        this.pickup = pickup;
    }

    @Override
    public Pair<PickupTimestamp, List<Object>> apply(List<Object> places) {
        // The list is passed on as given, so an empty list still yields a pair.
        return new Pair<>(pickup, places);
    }
}
