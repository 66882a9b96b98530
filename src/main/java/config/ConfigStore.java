package config;

/**
 * Keeps the remote configuration.
 */
public interface ConfigStore {
    /**
     * The date and time format of the app's texts; it takes a time in milliseconds.
     */
    java.text.DateFormat formatter = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT);

    /**
     * Whether the configuration lets passengers tip drivers; on unless a configuration says
     * otherwise.
     */
    default boolean isTipsEnabled() {
        // Always true here. A store that reads the configuration overrides this.
        return true;
    }
}
