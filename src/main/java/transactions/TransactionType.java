package transactions;

/**
 * The kinds of wallet transactions, and ANY for all of them as a filter.
 */
public enum TransactionType implements filter.FilterOption {
    /**
     * ANY matches every kind when filtering; a transaction's own type is one of the other three.
     */
    ANY,
    TOP_UP,
    PAYMENT,
    FINE
}
