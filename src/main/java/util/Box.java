package util;

/**
 * Holds a value that may be null, so that it can travel where null cannot.
 */
public final class Box {
    /**
     * May be null. The box itself is what gets passed around.
     */
    public final Object value;

    public Box(Object value) {
        this.value = value;
    }
}
