package widgets;

import ui.ItemListView;

/**
 * A list on a screen whose items fill their rows themselves, as a presenter sees it.
 *
 * @param <T> the items
 */
public interface ItemListWidget<T> extends Widget, ItemListView<T> {
}
