package app.services;

import io.reactivex.Maybe;

/**
 * Sends requests to a service; each answer comes once, or not at all.
 *
 * @param <R> the service's answer
 */
public interface ServiceActor<R> {
    /**
     * An empty Maybe means the service gave no answer; it is not an error.
     */
    Maybe<R> send(Object request);
}
