package widgets;

import ui.ItemListView;

/**
 * A list of rows of one kind on a screen, as a presenter sees it.
 */
public interface ListWidget extends Widget, ItemListView<Object> {
}
