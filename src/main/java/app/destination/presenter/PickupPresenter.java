/*
 * Presenter for the pickup, always stop 0. start() combines location availability with whether the
 * model holds a pickup into one Boolean that PickupCallback kind 1 stores in pickupSet and turns
 * into onComplete or onReady calls; service availability goes to kind 2. Selection events merge
 * filtered pickup actions with searchResults signals and send stop 0 as an edit value first; label
 * events from pickup changes copy the current item into slot 0.
 */
package app.destination.presenter;

import aj.UiEvent;

import al.AvailabilityStreams;

import app.pickup.CommonFunctions;

import common.Pair;

import trip.TripViewModel;

import ff.Signal;

import events.Action;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.Subject;

import java.util.function.Consumer;

import pi.PointType;

import app.analytics.AnalyticsMappers;

import app.order2.ActionFilters;

import app.delivery.ActionMapper;
import app.delivery.RxFunctions;

public final class PickupPresenter extends AbstractDestinationPresenter {

    public final Subject<Signal> searchResults = io.reactivex.subjects.BehaviorSubject.create();
    public final Runnable onComplete;
    public final Runnable onReady;

    /**
     * Written only by PickupCallback kind 1; false until the combined stream first emits.
     */
    public boolean pickupSet;
    /**
     * Set by complete() and not cleared here; it lets later pickup emissions run onReady.
     */
    public boolean confirmed;

    public PickupPresenter(Consumer<UiEvent> consumer, TripViewModel model, Runnable onComplete,
            Runnable onReady) {
        super(consumer, model);
        this.onComplete = onComplete;
        this.onReady = onReady;
    }

    @Override
    public UiEvent.Flags currentFlags() {
        return new UiEvent.Flags(false, false);
    }

    @Override
    public UiEvent.Flags defaultFlags() {
        // The second flag is true only while the pickup has no point.
        return new UiEvent.Flags(true, !hasResolvedLocation());
    }

    @Override
    public Observable<Pair<String, PointType>> labelEvents(Observable<? extends Action> searchActions) {
        return searchActions.filter(CommonFunctions.PICKUP_CHANGED_CHECK)
                .map(AnalyticsMappers.TO_FLAG)
                .doOnNext(new PickupCallback(this, 3));
    }

    @Override
    public Observable<PointType> selectionEvents(Observable<? extends Action> searchActions) {
        return Observable.merge(
                searchActions.filter(ActionFilters.PICKUP_FILTER).filter(RxFunctions.PICKUP_ACTIONS),
                searchResults)
                .doOnNext(new PickupCallback(this, 0))
                .map(ActionMapper.MAP_TO_RESULT);
    }

    @Override
    public void start() {
        disposables.addAll(
                Observable.combineLatest(
                        AvailabilityStreams.observeLocation(model, false),
                        model.pickup.stream()
                                .map(ActionMapper.MAP_IS_PRESENT)
                                .startWith(Boolean.FALSE),
                        RxFunctions.COMBINE_PICKUP_STATE)
                        .subscribe(new PickupCallback(this, 1)),
                AvailabilityStreams.observeServices(model).subscribe(
                        new PickupCallback(this, 2))
        );
    }

    @Override
    public void complete() {
        confirmed = true;
        // When the pickup is not ready yet, onReady instead runs from PickupCallback kind 1 once a
        // later emission makes it ready.
        if (onReady != null && isPickupReady()) {
            onReady.run();
        }
    }

    @Override
    public UiEvent.Type eventType() {
        return UiEvent.Type.SET_PICKUP_VALUE;
    }

    @Override
    public int currentIndex() {
        return 0;
    }

    public final boolean isPickupReady() {
        return pickupSet && hasResolvedLocation();
    }
}
