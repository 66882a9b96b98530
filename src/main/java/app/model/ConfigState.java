package app.model;

/**
 * The configuration the store currently holds; {@code current} is null until one is chosen.
 */
public final class ConfigState {
    public final Object current;

    public ConfigState(Object current) {
        // Null is allowed here and means no configuration has been chosen yet.
        this.current = current;
    }
}
