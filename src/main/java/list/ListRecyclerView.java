package list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import adapters.ViewHolderFactory;
import contract.FaresListContract;
import fares.ItemViewHolder;

/**
 * The fares list: a vertical RecyclerView, found by id, whose factory makes a row for each row
 * kind (the row's ItemViewType ordinal is its view type). It fills headers with the company name
 * and fare rows with title, subtitle, info and chevron, and tells the row click listener when the
 * user taps an expandable row.
 *
 * @param <A> the activity that holds the list
 */
public class ListRecyclerView<A extends Activity> implements FaresListContract {
    public final RecyclerView view;
    public final ViewHolderFactory factory;
    public final List<Object> items = new ArrayList<>();
    public Consumer<Object> rowClickListener;

    /**
     * The arguments after the factory are the defaults of optional settings that this list does
     * not use.
     */
    public ListRecyclerView(A activity, int id, ViewHolderFactory factory, Object decoration, boolean fixedSize,
            Object layoutManager, boolean nestedScrolling, Object pool, int defaults) {
        this.view = activity.findViewById(id);
        this.factory = factory;
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new Adapter());
    }

    @Override
    public void setItems(List<Object> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        refresh();
    }

    @Override
    public void refresh() {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setRowClickListener(Consumer<Object> listener) {
        this.rowClickListener = listener;
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return ((ItemViewHolder.Row) items.get(position)).type.ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return factory.create(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder.Row row = (ItemViewHolder.Row) items.get(position);
            if (holder instanceof ItemViewHolder.Header) {
                ((ItemViewHolder.Header) holder).getCompanyName().setValue(row.title);
            }
            if (holder instanceof ItemViewHolder.InfoItem) {
                ItemViewHolder.InfoItem item = (ItemViewHolder.InfoItem) holder;
                item.getTitle().setValue(row.title);
                item.getSubTitle().setValue(row.subTitle);
                item.getSubTitle().setVisible(row.subTitle != null);
                item.getInfo().setValue(row.info);
                // A row shows its progress until its value is known.
                item.getProgress().setVisible(row.info == null);
                item.getChevron().setValue(row.expanded);
                item.getChevron().setClickAction(() -> {
                    if (rowClickListener != null) {
                        rowClickListener.accept(row);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
