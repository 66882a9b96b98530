package app.analytics;

import io.reactivex.functions.Predicate;

/**
 * Which errors a screen opening ends quietly on.
 */
public final class CompletableErrors {

    /**
     * Every error: the user stays where they were.
     */
    public static final Predicate<Throwable> IGNORE = error -> true;

    /**
     * Only a holder of IGNORE, so it is never created.
     */
    private CompletableErrors() {
    }
}
