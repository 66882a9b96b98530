package app.region;

import java.util.Collections;
import java.util.Set;

import api.Visibility;

import model.PaymentMethod;

/**
 * What a region sets for ordering in it: its payment options.
 */
public class RegionOptions {
    public final PaymentOptions paymentOptions;

    public RegionOptions(PaymentOptions paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    /**
     * The payment methods the region chooses for a new order (none: the app chooses), and
     * whether the order screen shows the payment choice there.
     */
    public static class PaymentOptions {
        /**
         * An empty set means the region picks no default and the app chooses.
         */
        public final Set<PaymentMethod> defaults;
        /**
         * Whether the order screen shows the payment choice.
         */
        public final Visibility visibility;

        public PaymentOptions(Set<PaymentMethod> defaults, Visibility visibility) {
            this.defaults = defaults;
            this.visibility = visibility;
        }
    }

    /**
     * The options of a region whose response sets none: no default payment, the choice shown.
     */
    public static RegionOptions defaults() {
        // The set is empty rather than null, so readers can test membership directly; the choice
        // stays VISIBLE.
        return new RegionOptions(new PaymentOptions(Collections.emptySet(), Visibility.VISIBLE));
    }
}
