package profile;

import java.util.function.Function;

import app.registration.events.TermsEvent;

import io.reactivex.functions.BiFunction;

/**
 * Readers of the values that ProfileStore keeps: FINISHED_ORDERS reads the time an order was
 * recorded, in epoch milliseconds. EVENT_FACTORY makes the sign-in screen's user events.
 */
public final class ProfileMappers {
    public static final Function<Object, Long> FINISHED_ORDERS = value -> ((Number) value).longValue();

    /**
     * Makes the sign-in screen's user events from an event type and its payload.
     */
    public static final BiFunction<Object, Object, TermsEvent> EVENT_FACTORY = TermsEvent::new;

    private ProfileMappers() {
    }
}
