package binding;

/**
 * Puts a row's state into the row's view.
 */
public interface StateBinder {
    /**
     * Called per row with that row's state and the row's view.
     */
    void bind(Object state, Updatable view);
}
