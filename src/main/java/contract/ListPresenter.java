package contract;

import java.util.List;
import java.util.function.BiConsumer;

import tripitems.TripsItem;

/**
 * A list of sections (a header, then cards) as a presenter sees it: it shows the rows, has the
 * row binder fill each row, and tells the listener of taps on cards and of the end of the list
 * coming into view.
 */
public interface ListPresenter extends CollapseAnimatorView {
    /**
     * Rows are TripsItem values; the binder gets each one with its view holder as an Object.
     */
    void setItems(List<TripsItem> items);

    /**
     * Fills a row's view holder from its item.
     */
    void setItemBinder(BiConsumer<TripsItem, Object> binder);

    /**
     * The same listener hears card taps and the end of the list coming into view.
     */
    void setListener(Listener listener);

    /**
     * Told what the user does with the list.
     */
    interface Listener {
        void onItemClicked(TripsItem item);

        /**
         * The last row came into view.
         */
        void onEndReached();
    }
}
