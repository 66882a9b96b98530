package callback;

import java.util.List;

/**
 * Fills a list's rows: the items to show, how a row shows its item, and what a click on it does.
 *
 * @param <R> the rows
 * @param <T> the items
 */
public interface ItemsCallback<R, T> {
    List<T> items();

    void bind(R row, T item);

    /**
     * Gets the clicked row's item, not its position.
     */
    void onClick(T item);

    /**
     * Whether the item is the selected one.
     */
    boolean isSelected(T item);
}
