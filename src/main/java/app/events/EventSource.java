package app.events;

import io.reactivex.Observable;

/**
 * Something that hands out a stream of events, such as {@link events.EventSource}.
 */
public interface EventSource {
    /**
     * The item type is left open, as Observable<?>.
     */
    Observable<?> events();
}
