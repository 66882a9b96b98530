package presenter;

import java.util.function.Function;

import interactor.TariffOffer;

/**
 * Functions of the order summary.
 */
public final class FunctionWrapper {
    /**
     * The tariff of a tariff offer.
     */
    public static final Function<Object, Object> TO_TARIFF = offer -> ((TariffOffer) offer).tariff;

    private FunctionWrapper() {
    }
}
