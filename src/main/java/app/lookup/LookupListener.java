package app.lookup;

/**
 * Told about the results of a lookup controller and about the user's updates.
 */
public interface LookupListener {

    /** A lookup answered: the result, usually an Optional of a list. */
    void onResult(Object result);

    /** The user changed an input of the lookup. */
    void onUpdate(Object event);
}
