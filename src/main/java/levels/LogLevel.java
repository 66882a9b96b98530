package levels;

/**
 * Levels of a log entry, from the most detailed to the most severe.
 */
public enum LogLevel {
    /**
     * Declared from least to most severe, so ordinal order is severity order.
     */
    TRACE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
