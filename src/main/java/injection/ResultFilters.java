package injection;

import app.presenter.BasePresenter;

import io.reactivex.functions.Predicate;

/**
 * Filters of the results pages finish with.
 */
public final class ResultFilters {
    /**
     * A page that was not left with back.
     */
    public static final Predicate<Object> SUCCESS = result -> result != BasePresenter.Result.BACK;

    /**
     * SUCCESS compares by identity, so any result but BACK, null included, passes.
     */
    private ResultFilters() {
    }
}
