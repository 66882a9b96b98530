package ui;

import java.util.List;

import contract.CollapseAnimatorView;

/**
 * A list widget as a presenter sees it: the items it shows.
 *
 * @param <T> the items
 */
public interface ItemListView<T> extends CollapseAnimatorView {
    /**
     * Replaces the shown items, while refresh() only redraws the rows already there.
     */
    void setItems(List<T> items);

    /**
     * Redraws the rows that are shown.
     */
    void refresh();
}
