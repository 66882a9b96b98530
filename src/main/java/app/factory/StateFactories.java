package app.factory;

import java.util.function.BiFunction;

import app.viewstate.CouponActivationViewState;
import app.viewstate.OnboardingViewState;
import app.profile.sections.ProfileSections;

import aj.AddressFormEvent;

import events.Event;

/**
 * The presenters' event factories: each makes the event that a presenter posts to its screen from
 * an event type and a payload.
 */
public final class StateFactories {
    /**
     * Makes a plain event of the type.
     */
    public static final BiFunction<Object, Object, Event> DEFAULT = Event::new;

    /**
     * Makes the coupon activation screen's events. Like every factory here, it casts the type to
     * its own screen's Type, so a type from another screen throws ClassCastException.
     */
    public static final BiFunction<Object, Object, Event> ACTIVATION =
            (type, payload) -> new CouponActivationViewState((CouponActivationViewState.Type) type, payload);

    /**
     * Makes the top-up status screen's events.
     */
    public static final BiFunction<Object, Object, Event> STATUS =
            (type, payload) -> new app.viewstate.StatusViewState((app.viewstate.StatusViewState.Type) type, payload);

    /**
     * Makes the onboarding screen's events.
     */
    public static final BiFunction<Object, Object, Event> ONBOARDING =
            (type, payload) -> new OnboardingViewState((OnboardingViewState.Type) type, payload);

    /**
     * Makes the profile menu's events.
     */
    public static final BiFunction<Object, Object, Event> PROFILE_ITEMS =
            (type, payload) -> new ProfileSections((ProfileSections.Type) type, payload);

    /**
     * Makes the edit-place screen's events.
     */
    public static final BiFunction<Object, Object, Event> ADDRESS_FORM =
            (type, payload) -> new AddressFormEvent((AddressFormEvent.Type) type, payload);

    /**
     * Makes the pick-on-map screen's user actions (app.ride.map.MapPresenter).
     */
    public static final BiFunction<Object, Object, intents.WaypointEvent> WAYPOINT = intents.WaypointEvent::new;

    /**
     * Makes the pickup-time screen's events (crossing.screen.CrossPresenter).
     */
    public static final BiFunction<Object, Object, Event> PICKUP_TIME =
            (type, payload) -> new events.CrossEvent((app.actions.TimeAction.Type) type, payload);

    /**
     * Holds only static factories, so no instance is needed.
     */
    private StateFactories() {
    }
}
