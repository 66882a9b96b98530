package presenters;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ServiceAdapter;

import contracts.LoadState;

import model.ItemModel;

import recycler.BaseListView;

import screens.OrderSummaryView;

/**
 * The service classes list of the order summary: a recycler view whose rows the adapter makes;
 * each row shows its item, and a tap on a row runs the item's action while the list is enabled.
 */
public class ServiceListPresenter extends BaseListView<ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem>>
        implements LoadState<ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem>> {
    /**
     * Starts false, so taps do nothing until setEnabled(true).
     */
    private boolean enabled;

    public ServiceListPresenter(Activity activity, int id, ServiceAdapter adapter, RecyclerView.LayoutManager layoutManager,
            boolean hasFixedSize) {
        // The adapter makes the row holders, and bindRow fills them.
        super(activity.findViewById(id), adapter::onCreateViewHolder, layoutManager, null);
        // With a fixed size, RecyclerView need not lay itself out again when only its content
        // changes.
        view.setHasFixedSize(hasFixedSize);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void scrollTo(int position) {
        // Positions outside the current items are ignored instead of being passed to the view.
        if (position >= 0 && position < items.size()) {
            view.scrollToPosition(position);
        }
    }

    @Override
    protected void bindRow(RecyclerView.ViewHolder holder,
            ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem> item, int position) {
        // The adapter's holders must be ServiceItemViews, or this cast throws.
        item.bind((OrderSummaryView.ServiceItemView) holder);
        // Set on every bind, this replaces the listener of the row's earlier item. enabled is read
        // at tap time, not at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (enabled && item.onClick != null) {
                item.onClick.run();
            }
        });
    }
}
