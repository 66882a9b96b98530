package app.analytics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Error fallbacks of the in-app messaging side's background work.
 */
public final class FallbackHandlers {
    /** Ends a failed Completable as completed (the error was already logged). */
    public static final Function<Throwable, CompletableSource> RESUME_COMPLETE = error -> Completable.complete();

    private FallbackHandlers() {
    }
}
