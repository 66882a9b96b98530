package config;

/**
 * How SOS works: by dialling the one number at once, or by offering the numbers to choose.
 */
public enum SosMode {
    /**
     * Dials the single number without asking.
     */
    INSTANTLY,
    /**
     * Lists the numbers for the user to pick from.
     */
    CHOOSE
}
