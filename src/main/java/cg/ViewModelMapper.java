package cg;

import app.destination.presenter.Presenter;

import io.reactivex.functions.Predicate;

/**
 * Passes the changes of the trip's stops that concern a presenter's stop: a change that names a
 * stop by its index passes only for that stop; any other change concerns every stop.
 */
public final class ViewModelMapper implements Predicate<Object> {
    public final Presenter presenter;

    public ViewModelMapper(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean test(Object change) {
        // An Integer change passes only when it matches the current index. The value is unboxed,
        // so numbers are compared, not references.
        return !(change instanceof Integer) || (Integer) change == presenter.currentIndex();
    }
}
