package contract;

import java.util.function.Consumer;

/**
 * The fares list as its presenter sees it: it shows the rows it is given (fares.ItemViewHolder.Row)
 * and tells which expandable row the user taps.
 */
public interface FaresListContract extends ui.ItemListView<Object> {
    /**
     * The tapped row comes as Object; it is one of the rows the list was given.
     */
    void setRowClickListener(Consumer<Object> listener);
}
