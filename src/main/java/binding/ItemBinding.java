package binding;

/**
 * An item of a list together with how it fills its row.
 *
 * @param <V> the row, as the screen's contract names it
 * @param <I> the item
 */
public interface ItemBinding<V, I> {
    /**
     * The item this binding was made for, which bind puts into a row.
     */
    I item();

    /**
     * Fills the row with the item.
     */
    void bind(V row);
}
