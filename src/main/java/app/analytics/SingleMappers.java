package app.analytics;

import io.reactivex.functions.Function;

import java.util.Optional;

import model.Contact;

import options.RouteOption;

/**
 * Reads the backend's answers.
 */
public final class SingleMappers {

    /**
     * The answer to a pickup check (an options.RouteOption): the contact the delivery is made for,
     * if the backend gave one.
     */
    public static final Function<Object, Optional<Contact>> TO_ROUTE = answer -> Optional.ofNullable(((RouteOption) answer).contact);

    /**
     * Only a holder of TO_ROUTE; a null contact there gives an empty Optional, not an error.
     */
    private SingleMappers() {
    }
}
