package app.destination.presenter;

import aj.UiEvent;

import ce.Pair;

import cg.TripViewModel;

import fc.Action;

import io.reactivex.Observable;

import j$.util.function.Consumer;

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

        // This check lets index equal the size, which reaches past the end of the list.
        if (index <= model.stops.size()) {
            consumer.accept(new UiEvent(UiEvent.Type.SET_DESTINATION_VALUE,
                    model.stops.get(index)));
        }
    }

    @Override
    public Observable<Pair<String, PointType>> labelEvents(Observable<? extends Action> searchActions) {
        // Waypoint labels are always tagged as destinations.
        return searchActions
                .q(RxFunctions.WAYPOINT_TEXT_ACTIONS)
                .z(ActionMapper.MAP_TO_STRING)
                .z(DestinationResultMapper.STRING_TO_PAIR);
    }

    @Override
    public Observable<PointType> selectionEvents(Observable<? extends Action> searchActions) {
        return searchActions
                .q(RxFunctions.WAYPOINT_ACTIONS)
                .q(CommonFunctions.BOOL_VALUE_UNWRAP)
                .z(DestinationResultMapper.ACTION_TO_DESTINATION);
    }

    @Override
    public UiEvent.Flags currentFlags() {
        return new UiEvent.Flags(true, true);
    }

    @Override
    public UiEvent.Flags defaultFlags() {
        return new UiEvent.Flags(false, false);
    }

    @Override
    public int currentIndex() {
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
        if (onDone != null) {
            onDone.run();
        }
    }
}
