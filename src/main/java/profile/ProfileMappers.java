package profile;

import java.util.function.Function;

import app.registration.events.TermsEvent;

import io.reactivex.functions.BiFunction;

/**
 * Readers of the values that ProfileStore keeps: FINISHED_ORDERS reads the time an order was
 * recorded, in epoch milliseconds. EVENT_FACTORY makes the sign-in screen's user events.
 */
public final class ProfileMappers {
    /**
     * Whether two order items are the same item: the same id.
     */
    public static final java.util.function.BiPredicate<app.model.OrderItem, app.model.OrderItem> SAME_ITEM =
            (a, b) -> java.util.Objects.equals(a.id, b.id);

    /**
     * Any JSON number becomes a long, for example Integer 42 gives 42L. A non-number throws
     * ClassCastException.
     */
    public static final Function<Object, Long> FINISHED_ORDERS = value -> ((Number) value).longValue();

    /**
     * Makes the sign-in screen's user events from an event type and its payload.
     */
    public static final BiFunction<Object, Object, TermsEvent> EVENT_FACTORY = TermsEvent::new;

    /**
     * Makes the pickup-time presenter's user events (app.events.TimeEvent) from the pickup-time
     * binder's commands.CrossCommand.Kind and its payload.
     */
    public static final BiFunction<Object, Object, app.events.TimeEvent> COMMANDS = (kind, payload) ->
            new app.events.TimeEvent(app.events.TimeEvent.Type.valueOf(((commands.CrossCommand.Kind) kind).name()), payload);

    /**
     * Only a holder. COMMANDS needs each Kind name to be a TimeEvent.Type name, or valueOf throws
     * IllegalArgumentException.
     */
    private ProfileMappers() {
    }
}
