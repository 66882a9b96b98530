package cc;

/**
 * Told when a presenter's screen comes (its view attaches to the view binder) and goes.
 */
public interface ViewListener<V> {
    /**
     * Called with the view that attached; onDetached gets the one that leaves.
     */
    void onAttached(Object view);

    void onDetached(Object view);
}
