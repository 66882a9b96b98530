package app.analytics;

import java.util.List;

import app.delivery.OrderPresenter;

import common.Pair;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import location.LocationAccess;

import model.PickupTimestamp;

/**
 * A function bound to what it works for. Bound to the location access, it checks each location
 * update (giving what location access still lacks, if anything); bound to the home screen's
 * presenter, it asks the backend for the options of a pickup and gives them with the pickup.
 */
public final class BoundFunction<T, R> implements Function<T, R> {
    public final Object target;

    public BoundFunction(Object target) {
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(T value) {
        // A location access target is checked first; any other target must be an OrderPresenter,
        // or the cast below fails.
        if (target instanceof LocationAccess) {
            return (R) ((LocationAccess) target).check((PickupTimestamp) value);
        }
        OrderPresenter presenter = (OrderPresenter) target;
        PickupTimestamp pickup = (PickupTimestamp) value;
        // Each answer is cast to options.RouteOption; a failed request completes with no item
        // instead of passing the error on.
        Observable<Pair<List<?>, PickupTimestamp>> options = presenter.getModel().request(new vh.PickupQuery(pickup))
                .toObservable()
                .map(answer -> new Pair<List<?>, PickupTimestamp>(((options.RouteOption) answer).entries, pickup))
                .onErrorResumeNext(Observable.empty());
        return (R) options;
    }
}
