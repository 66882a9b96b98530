package sa;

/**
 * Holds a backend API for a presenter.
 */
public class Holder {
    public final Object value;

    /**
     * Keeps the value as given, with no null check.
     */
    public Holder(Object value) {
        this.value = value;
    }
}
