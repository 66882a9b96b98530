/*
 * Presenter for the trip's final destination stop. Selection events merge destination actions that
 * pass a boolean check with signals pushed into searchResults; each emission first sends the stop
 * as an edit value through DestinationCallback kind 0, then becomes PointType.DESTINATION. start()
 * feeds region info into kind 1 of that callback, which keeps valid and hidden current and calls
 * notifyListener().
 */
package app.destination.presenter;

import aj.UiEvent;

import app.pickup.CommonFunctions;

import trip.TripViewModel;

import common.Pair;

import events.Action;

import ff.Signal;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.Subject;

import java.util.function.Consumer;

import pi.PointType;

import app.analytics.AnalyticsMappers;

import app.delivery.ActionMapper;
import app.delivery.RxFunctions;

public class DestinationEditPresenter extends AbstractDestinationPresenter {

    /**
     * A BehaviorSubject replays its latest signal, so a signal pushed before selectionEvents() is
     * subscribed still reaches it.
     */
    public final Subject<Signal> searchResults = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Null with the two-argument constructor; notifyListener() then does nothing.
     */
    public final Runnable onChange;
    public boolean valid = true;
    public boolean hidden = false;

    public DestinationEditPresenter(Consumer<UiEvent> consumer, TripViewModel model) {
        super(consumer, model);
        onChange = null;
    }

    public DestinationEditPresenter(
            Consumer<UiEvent> consumer,
            TripViewModel model, Runnable onChange) {
        super(consumer, model);
        this.onChange = onChange;
    }

    @Override
    public UiEvent.Flags currentFlags() {
        // Both flags are false while hidden; the second is true only while the stop has no point
        // yet.
        return new UiEvent.Flags(!hidden, !hasResolvedLocation() && !hidden);
    }

    @Override
    public UiEvent.Flags defaultFlags() {
        return new UiEvent.Flags(false, false);
    }

    @Override
    public Observable<Pair<String, PointType>> labelEvents(Observable<? extends Action> searchActions) {
        return searchActions
                .filter(RxFunctions.DESTINATION_TEXT_ACTIONS)
                .map(ActionMapper.MAP_TO_PAIR);
    }

    @Override
    public Observable<PointType> selectionEvents(Observable<? extends Action> searchActions) {
        return Observable.merge(
                searchActions.filter(RxFunctions.DESTINATION_ACTIONS).filter(CommonFunctions.BOOL_VALUE_CHECK),
                searchResults)
                .doOnNext(new DestinationCallback(this, 0))
                .map(DestinationResultMapper.ACTION_TO_DESTINATION);
    }

    @Override
    public void start() {
        disposables.addAll(
                model.regionInfo.subscribe(
                        new DestinationCallback(this, 1)));
    }

    @Override
    public void complete() {
        notifyListener();
    }

    @Override
    public int currentIndex() {
        // Example: with 3 stops the index is 2, the last one; with 2, 1 or 0 stops it is 1, so
        // with fewer than 2 stops hasResolvedLocation() is false.
        return destinations.size() > 2 ? destinations.size() - 1 : 1;
    }

    @Override
    public UiEvent.Type eventType() {
        return UiEvent.Type.SET_DESTINATION_VALUE;
    }

    public boolean isSaveBlocked() {
        // True when the destination already has a point or the region marked it invalid.
        return hasResolvedLocation() || !valid;
    }

    public void notifyListener() {
        if (onChange != null) onChange.run();
    }
}
