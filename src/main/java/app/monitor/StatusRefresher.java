package app.monitor;

/**
 * Reloads a status when told to.
 */
public interface StatusRefresher {
    /**
     * Takes no arguments and returns nothing; the caller does not learn the outcome.
     */
    void refresh();
}
