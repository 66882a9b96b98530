package common;

/**
 * A position in a list.
 */
public final class Index {
    /**
     * Stored as given; nothing checks it against a list's bounds.
     */
    public final int value;

    public Index(int value) {
        this.value = value;
    }
}
