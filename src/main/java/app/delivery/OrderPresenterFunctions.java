package app.delivery;

import java.util.Optional;

import common.Pair;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import model.Contact;
import model.Money;

/**
 * The functions that the home screen's presenter combines and filters its streams with; the kind
 * picks the function.
 */
public final class OrderPresenterFunctions implements BiFunction<Object, Object, Object>, Predicate<Object> {

    /**
     * A delivery's contact with its environment, the product the route was estimated for.
     */
    public static final OrderPresenterFunctions ESTIMATE_PAIR = new OrderPresenterFunctions(0);

    /**
     * Lets through the side menu updates that are due.
     */
    public static final OrderPresenterFunctions MENU_FILTER = new OrderPresenterFunctions(1);

    /**
     * The wallet's balance (empty without a wallet) with whether it can be topped up.
     */
    public static final OrderPresenterFunctions ORDER_STATE = new OrderPresenterFunctions(2);

    public final int kind;

    public OrderPresenterFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        // Kind 0 pairs the contact with the product id; every other kind falls through to the
        // balance pair below.
        if (kind == 0) {
            vh.Estimate estimate = (vh.Estimate) first;
            // An empty contact becomes null, and an estimate without a product gives a null id.
            return new Pair<>(((Optional<Contact>) second).orElse(null), estimate.product != null ? estimate.product.id : null);
        }
        // The first value must be the balance Optional and the second a Boolean, or the cast
        // throws.
        return new Pair<>((Optional<Money>) first, (Boolean) second);
    }

    @Override
    public boolean test(Object update) {
        // Only Boolean.TRUE passes; null, FALSE and any other object are filtered out, whatever
        // the kind.
        return Boolean.TRUE.equals(update);
    }
}
