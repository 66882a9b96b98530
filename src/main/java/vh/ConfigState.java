package vh;

/**
 * One configuration value as the store holds it.
 */
public final class ConfigState {
    /**
     * Of any type, including null; readers cast it to the type they expect.
     */
    public final Object value;

    public ConfigState(Object value) {
        this.value = value;
    }
}
