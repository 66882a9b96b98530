package payment;

import java.util.List;

import io.reactivex.Completable;

/**
 * The payment options offered when paying, and which of their sources the user has seen.
 */
public final class PaymentFlow {
    public final hb.Preferences preferences;

    /**
     * The options offered now, by source.
     */
    public final java.util.Map<Source, List<?>> options = new java.util.EnumMap<>(Source.class);

    public PaymentFlow(hb.Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Replaces the options of the source; null when they are the same as before.
     */
    public Completable updatePaymentOptions(List<?> sourceOptions, Source source) {
        // An equal list for the same source changes nothing and returns null, not a Completable,
        // so callers must check for null. A null list throws here.
        if (sourceOptions.equals(options.get(source))) {
            return null;
        }
        options.put(source, sourceOptions);
        return Completable.complete();
    }

    /**
     * Where payment options come from.
     */
    public enum Source {
        CARDS;

        /**
         * The preference key of whether the user has seen this source.
         */
        public String key() {
            // For example, CARDS gives "payment_source_seen_cards"; Locale.ROOT keeps the key the
            // same whatever the device locale.
            return "payment_source_seen_" + name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
