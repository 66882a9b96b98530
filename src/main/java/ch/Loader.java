package ch;

/**
 * Loads data again when asked.
 */
public interface Loader {
    /**
     * Returns nothing, so the loaded data has to reach callers some other way.
     */
    void load();
}
