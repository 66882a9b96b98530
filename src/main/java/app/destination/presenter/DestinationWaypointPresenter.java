/*
 * Presenter for an intermediate stop at a fixed index in the stop list. The constructor shows the
 * existing stop, if any, as a destination value and keeps only the index and the done callback.
 * Text actions become (text, DESTINATION) pairs and waypoint actions become DESTINATION
 * selections. Flags are fixed, start() and stop() defer to PresenterDefaults, and complete() runs
 * onDone.
 */
package app.destination.presenter;

import aj.UiEvent;

import common.Pair;

import trip.TripViewModel;

import events.Action;

import io.reactivex.Observable;

import java.util.function.Consumer;

import pi.PointType;

import app.delivery.ActionMapper;
import app.delivery.RxFunctions;

import app.pickup.CommonFunctions;

public final class DestinationWaypointPresenter implements Presenter {

    public final Runnable onDone;
    public final int index;

    public DestinationWaypointPresenter(Consumer<UiEvent> consumer,
                                        TripViewModel model,
                                        int index,
                                        Runnable onDone) {
        this.index = index;
        this.onDone = onDone;

        // A new stop (index equal to the size) has no value to show yet.
        if (index < model.stops.size()) {
            consumer.accept(new UiEvent(UiEvent.Type.SET_DESTINATION_VALUE,
                    model.stops.get(index)));
        }
    }

    @Override
    public Observable<Pair<String, PointType>> labelEvents(Observable<? extends Action> searchActions) {
        // The label is tagged DESTINATION through mapper kind 1 even though the stop is a
        // waypoint.
        return searchActions
                .filter(RxFunctions.WAYPOINT_TEXT_ACTIONS)
                .map(ActionMapper.MAP_TO_STRING)
                .map(DestinationResultMapper.STRING_TO_PAIR);
    }

    @Override
    public Observable<PointType> selectionEvents(Observable<? extends Action> searchActions) {
        return searchActions
                .filter(RxFunctions.WAYPOINT_ACTIONS)
                .filter(CommonFunctions.BOOL_VALUE_UNWRAP)
                .map(DestinationResultMapper.ACTION_TO_DESTINATION);
    }

    @Override
    public UiEvent.Flags currentFlags() {
        // Fixed, whether or not the stop has a point.
        return new UiEvent.Flags(true, true);
    }

    @Override
    public UiEvent.Flags defaultFlags() {
        return new UiEvent.Flags(false, false);
    }

    @Override
    public int currentIndex() {
        // The index given at construction; it does not follow later changes to the list size.
        return index;
    }

    @Override
    public UiEvent.Type eventType() {
        return UiEvent.Type.SET_DESTINATION_VALUE;
    }

    @Override
    public void start() {
        PresenterDefaults.start(this);
    }

    @Override
    public void stop() {
        PresenterDefaults.stop(this);
    }

    @Override
    public void complete() {
        // onDone may be null, in which case completing does nothing.
        if (onDone != null) {
            onDone.run();
        }
    }
}
