package fi;

import ui.PricingApi;

/**
 * The prices that the home screen reads.
 */
public final class Pricing {
    /**
     * Held as given; prices are read through it on demand, not stored here.
     */
    public final PricingApi source;

    public Pricing(PricingApi source) {
        this.source = source;
    }
}
