package app.analytics;

import ce.TimeSource;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import model.PickupTimestamp;

import wb.AddressFormatter;
import wb.Toolbar;

/**
 * Follows a move of the pickup: writes the new pickup to the toolbar and gives the pickup stamped
 * with the time it was chosen at.
 */
public final class RouteMapper implements Function<PickupTimestamp, Observable<PickupTimestamp>> {
    public final Toolbar toolbar;
    public final TimeSource timeSource;

    public RouteMapper(Toolbar toolbar, TimeSource timeSource) {
        this.toolbar = toolbar;
        this.timeSource = timeSource;
    }

    @Override
    public Observable<PickupTimestamp> apply(PickupTimestamp point) {
        // Deferred: the toolbar is written and the time read only on subscription, once per
        // subscription.
        return Observable.fromCallable(() -> {
            toolbar.title.onNext(new AddressFormatter().format(point));
            // Keeps the point's latitude, longitude and radius; only the time is replaced with
            // now.
            return new PickupTimestamp(point.latitude, point.longitude, point.radius, timeSource.now());
        });
    }
}
