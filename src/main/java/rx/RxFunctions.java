package rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Shared stream functions.
 */
public final class RxFunctions {
    private RxFunctions() {
    }

    /**
     * Drops a result: completes whatever the opened screen gave back.
     */
    public static final Function<Object, CompletableSource> IGNORE_RESULT = result -> Completable.complete();
}
