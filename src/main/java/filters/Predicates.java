package filters;

import java.util.function.Predicate;

import interactor.TariffOffer;

/**
 * Predicates of the order summary.
 */
public final class Predicates {
    /**
     * A tariff offer that can be had now.
     */
    public static final Predicate<Object> AVAILABLE = offer -> ((TariffOffer) offer).available;

    /**
     * A holder of constants only, so it is never instantiated.
     */
    private Predicates() {
    }
}
