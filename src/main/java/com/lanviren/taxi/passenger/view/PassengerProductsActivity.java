package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import com.lanviren.taxi.passenger.R;

import app.modal.ToolbarActivity;

import core.AppComponent;
import core.AppState;

import framework.LayoutDirectional;

import kotlin.Lazy;
import kotlin.LazyKt;

import recycler.RecyclerListView;

import sg.Item;

import ui.ItemListView;

import yh.ProductsScreen;

/**
 * Products with their price estimates: a title, shown unless the display settings ask for a
 * compact one, and the rows of the list.
 */
public final class PassengerProductsActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements ProductsScreen {

    /**
     * Built on first use. It looks the list up in the content view, so it must not be read before
     * setContentView in onCreate.
     */
    public final Lazy<ProductList> productList = LazyKt.lazy(() -> new ProductList(new RecyclerListView<>(
            findViewById(android.R.id.content), R.id.products_list, (parent, viewType) -> new ChoiceRow(parent))));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.products);
    }

    @Override
    public ItemListView<Item> getProductList() {
        return productList.getValue();
    }

    @Override
    public void showFullTitle(boolean full) {
        // GONE, so a hidden title leaves no space above the list.
        findViewById(R.id.products_title).setVisibility(full ? View.VISIBLE : View.GONE);
    }

    /**
     * The rows of the products; the screen offers nothing to do with a row, so rows take no
     * clicks.
     */
    public static final class ProductList implements ItemListView<Item> {
        public final RecyclerListView<Item> list;

        public ProductList(RecyclerListView<Item> list) {
            this.list = list;
            // Rows show only the title: no detail line and never a tick.
            list.binder = (item, row) -> ((ChoiceRow) row).show(((Item) item).title, null, false);
        }

        @Override
        public void setItems(List<Item> items) {
            list.setItems(items);
        }

        @Override
        public void refresh() {
            list.refresh();
        }

        @Override
        public void setVisible(boolean visible) {
            list.setVisible(visible);
        }
    }
}
