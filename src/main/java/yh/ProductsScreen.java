package yh;

import sg.Item;

import ui.ItemListView;

/**
 * The product list screen as its binder sees it: the list of products and its title, shown in
 * full or compact.
 */
public interface ProductsScreen {
    ItemListView<Item> getProductList();

    /**
     * True shows the full title, false the compact one.
     */
    void showFullTitle(boolean full);
}
