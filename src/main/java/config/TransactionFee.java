package config;

import java.util.List;

/**
 * A fee a partner charges, with the payment methods it applies to.
 */
public class TransactionFee {
    public final FeeType type;
    /**
     * Each entry names one payment method this fee applies to.
     */
    public final List<FeeEntry> entries;

    public TransactionFee(FeeType type, List<FeeEntry> entries) {
        this.type = type;
        this.entries = entries;
    }
}
