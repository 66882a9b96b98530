package contract;

import ui.ItemListView;

/**
 * A list widget whose rows the user may click, swipe away and drag to another place; the
 * listener hears of it.
 *
 * @param <T> the items
 */
public interface ListContract<T> extends ItemListView<T> {
    /**
     * A swipe reports only the position and the row stays, so the listener must give new items to
     * remove it.
     */
    void setListener(Listener<T> listener);

    /**
     * Told what the user does to the rows.
     */
    interface Listener<T> {
        void onItemClicked(T item);

        /**
         * The row at the position was swiped away; the list shows it again until new items come.
         */
        void onItemSwiped(int position);

        /**
         * The row at from was dropped at to.
         */
        void onItemMoved(int from, int to);
    }
}
