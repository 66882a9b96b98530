package app.destination.presenter;

import aj.UiEvent;

import common.Pair;

import events.Action;

import io.reactivex.Observable;

import pi.PointType;

/**
 * What the route request screen asks of the part that edits its places (the pickup and the
 * destination, the destination alone, or one stop): the stop it edits, the state of its fields,
 * and which of the user's actions select a field or change its text.
 */
public interface Presenter {
    /**
     * Called from the screen's onStart, before the fields' states are posted; PresenterDefaults
     * gives an empty body.
     */
    void start();

    /**
     * Called from the screen's onStop, before the base class tears down.
     */
    void stop();

    /**
     * The user picked a place for the edited stop.
     */
    void complete();

    /**
     * The index of the edited stop in the route.
     */
    int currentIndex();

    /**
     * The event that shows the edited stop's place.
     */
    UiEvent.Type eventType();

    /**
     * Posted with SET_DESTINATION_STATE when the screen starts.
     */
    UiEvent.Flags currentFlags();

    /**
     * Posted with SET_PICKUP_STATE when the screen starts.
     */
    UiEvent.Flags defaultFlags();

    /**
     * The texts the user types, with the point they are for.
     */
    Observable<Pair<String, PointType>> labelEvents(Observable<? extends Action> searchActions);

    /**
     * The point whose field the user selects.
     */
    Observable<PointType> selectionEvents(Observable<? extends Action> searchActions);
}
