package list;

import androidx.recyclerview.widget.RecyclerView;

import callback.ItemsCallback;

import contract.CustomerTransactionsContract;

import filter.FilterOption;

import holder.ViewHolderFactory;

import presenter.CollapseAnimatorView;

import valuelist.ValueListManagerBase;

/**
 * The filter chips on the given RecyclerView: the callback gives the options, fills each chip
 * and hears of clicks; each chip is told whether its option is the chosen one.
 */
public class FilterListAdapter extends ValueListManagerBase
        implements CollapseAnimatorView<ItemsCallback<CustomerTransactionsContract.FilterItem, FilterOption>> {

    public FilterListAdapter(RecyclerView view, ViewHolderFactory factory, RecyclerView.LayoutManager layoutManager,
            boolean nestedScrollingEnabled, RecyclerView.ItemDecoration decoration) {
        super(view, factory, layoutManager, nestedScrollingEnabled, decoration);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setCallback(ItemsCallback<CustomerTransactionsContract.FilterItem, FilterOption> callback) {
        // Rebuilt on every setCallback, so the last callback given wins.
        binder = (item, row) -> {
            CustomerTransactionsContract.FilterItem chip = (CustomerTransactionsContract.FilterItem) row;
            callback.bind(chip, (FilterOption) item);
            // Selection is set after bind, so the chip ends up showing the callback's choice.
            chip.onSelectionChanged(callback.isSelected((FilterOption) item));
        };
        clickListener = item -> callback.onClick((FilterOption) item);
        // Set last so the binder and click listener exist before rows are bound. The unchecked
        // cast needs FilterOptions for the binder's casts.
        setItems((java.util.List<Object>) (java.util.List<?>) callback.items());
    }
}
