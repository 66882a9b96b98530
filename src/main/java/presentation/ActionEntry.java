package presentation;

/**
 * An action that a view model sends to its presenter when the screen starts.
 *
 * @param <T> the action
 */
public class ActionEntry<T> {
    /**
     * Kept as given, and null is not checked.
     */
    public final T action;

    public ActionEntry(T action) {
        this.action = action;
    }
}
