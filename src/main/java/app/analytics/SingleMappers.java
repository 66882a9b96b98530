package app.analytics;

import io.reactivex.functions.Function;

import model.Contact;

/**
 * Reads the backend's answers.
 */
public final class SingleMappers {

    /**
     * The answer to a pickup check: the contact the delivery is made for.
     */
    public static final Function<Object, Contact> TO_ROUTE = answer -> (Contact) answer;

    private SingleMappers() {
    }
}
