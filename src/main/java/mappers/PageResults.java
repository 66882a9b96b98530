package mappers;

import java.util.Optional;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Turns the results of pages into what their openers wait for.
 */
public final class PageResults {
    /**
     * Completes whatever the page finished with.
     */
    public static final Function<Object, CompletableSource> IGNORE = result -> Completable.complete();

    /**
     * Completes once the page's result has been handled.
     */
    public static final Function<Object, CompletableSource> COMPLETE = result -> Completable.complete();

    /**
     * The value of a present Optional.
     */
    public static final Function<Optional<?>, Object> UNWRAP = Optional::get;

    private PageResults() {
    }
}
