package config;

/**
 * The kinds of fee a partner charges.
 */
public enum FeeType {
    /**
     * A fee charged on each payment transaction.
     */
    TRANSACTIONAL
}
