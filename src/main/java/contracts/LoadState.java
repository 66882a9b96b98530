package contracts;

import java.util.List;

/**
 * A list widget that shows the items given, and is enabled once they can be used.
 *
 * @param <T> the item
 */
public interface LoadState<T> {
    void setItems(List<T> items);

    /**
     * Enable it only once the items given to setItems can be used.
     */
    void setEnabled(boolean enabled);

    /**
     * Scrolls to the item at the position.
     */
    void scrollTo(int position);
}
