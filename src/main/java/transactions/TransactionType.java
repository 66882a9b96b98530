package transactions;

/**
 * The kinds of wallet transactions, and ANY for all of them as a filter.
 */
public enum TransactionType {
    ANY,
    TOP_UP,
    PAYMENT,
    FINE
}
