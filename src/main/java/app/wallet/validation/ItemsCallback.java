package app.wallet.validation;

import java.util.HashMap;

import io.reactivex.functions.Action;

/**
 * Ends an items request of the presenter: kind 0 when it is over in any way (its subscription is
 * dropped), kind 1 when it completed without an answer (no payment methods).
 */
public final class ItemsCallback implements Action {
    public final ItemsPresenter<?> presenter;
    public final int kind;

    public ItemsCallback(ItemsPresenter<?> presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 acts as kind 1.
        switch (kind) {
            case 0:
                presenter.subscription = null;
                return;
            default:
                // A new empty map, so no payment method with an amount is left from before.
                presenter.amounts = new HashMap<>();
                return;
        }
    }
}
