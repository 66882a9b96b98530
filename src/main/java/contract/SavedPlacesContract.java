package contract;

import java.util.function.BiConsumer;

/**
 * The saved-places list as a presenter sees it: a list whose rows a binder fills from their
 * items, which the user taps to edit and swipes away to delete, and which can show once how a
 * swipe works.
 *
 * @param <T> the items
 */
public interface SavedPlacesContract<T> extends ListContract<T> {
    /**
     * Sets what fills a row from its item: called with the row and the item.
     */
    void setRowBinder(BiConsumer<Object, Object> binder);

    /**
     * Moves the first row partly aside and back, to show that rows can be swiped; the callback
     * runs when the demo has been shown.
     */
    void startSwipeDemo(Runnable shown);
}
