package api;

/**
 * The balance of the user's wallet as the backend tells it, in the currency's smallest unit.
 */
public class WalletBalance {
    /**
     * In the smallest unit, so 1250 is 12.50 in a two-decimal currency.
     */
    public final long amount;

    public WalletBalance(long amount) {
        this.amount = amount;
    }
}
