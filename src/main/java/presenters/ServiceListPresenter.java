package presenters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.ServiceAdapter;

import contracts.LoadState;

import model.ItemModel;

import screens.OrderSummaryView;

/**
 * The service classes list of the order summary: a recycler view whose rows the adapter makes;
 * each row shows its item, and a tap on a row runs the item's action while the list is enabled.
 */
public class ServiceListPresenter implements LoadState<ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem>> {
    public final RecyclerView list;
    public final List<ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem>> items = new ArrayList<>();
    private boolean enabled;

    public ServiceListPresenter(Activity activity, int id, ServiceAdapter adapter, RecyclerView.LayoutManager layoutManager,
            boolean hasFixedSize) {
        list = activity.findViewById(id);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(hasFixedSize);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return adapter.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem> item = items.get(position);
                item.bind((OrderSummaryView.ServiceItemView) holder);
                holder.itemView.setOnClickListener(view -> {
                    if (enabled && item.onClick != null) {
                        item.onClick.run();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    @Override
    public void setItems(List<ItemModel<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItem>> items) {
        this.items.clear();
        this.items.addAll(items);
        list.getAdapter().notifyDataSetChanged();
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
        if (position >= 0 && position < items.size()) {
            list.scrollToPosition(position);
        }
    }
}
