package transactions;

import model.Money;

/**
 * One transaction of a wallet: its id, kind, amount and time (milliseconds since the epoch).
 */
public class Transaction {
    public final String id;
    public final TransactionType type;
    public final Money amount;
    public final long time;

    /**
     * Values are kept as given; null type or amount are not checked.
     */
    public Transaction(String id, TransactionType type, Money amount, long time) {
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.time = time;
    }
}
