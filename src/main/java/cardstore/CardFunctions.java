package cardstore;

import common.Pair;

import io.reactivex.functions.BiFunction;

/**
 * Shared functions on cards.
 */
public final class CardFunctions {
    /**
     * Holds only static members and is never instantiated.
     */
    private CardFunctions() {
    }

    /**
     * Pairs a card's billing with the estimate of the payment.
     */
    public static final BiFunction<Object, Object, Pair<Object, Object>> PAIR_ZIPPER = Pair::new;
}
