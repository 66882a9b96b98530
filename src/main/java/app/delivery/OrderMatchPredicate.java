/*
 * Filters the order streams by reference identity against the presenter's current order. onStart
 * uses kind 0 for changes and kind 1 for removals, and both kinds test the same way.
 */
package app.delivery;

import io.reactivex.functions.Predicate;
import core.PickupRequest;

public final class OrderMatchPredicate implements Predicate {

    public final int kind;

    public final OrderInfoPresenter presenter;

    public OrderMatchPredicate(OrderInfoPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                // Reads presenter.order on every test, so a later reassignment of that field is
                // respected.
                return (PickupRequest) o == presenter.order;

            default:
                return (PickupRequest) o == presenter.order;
        }
    }

}
