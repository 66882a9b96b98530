package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.ViewHolderFactory;
import binding.ItemBinding;
import items.ListItem;

/**
 * The base of the app's list widgets: a RecyclerView that shows {@link #items}. The factory makes
 * the rows (of the view type that {@link #viewTypes} gives an item), and {@link #bindRow} fills
 * each; by default an item that fills its row itself ({@link ItemBinding}, {@link ListItem}) does.
 *
 * @param <T> the items
 */
public class BaseListView<T> {
    public final RecyclerView view;
    public final ViewHolderFactory factory;
    public final List<T> items = new ArrayList<>();

    /**
     * The view type of an item's row; every row is of type 0 while it is null.
     */
    public java.util.function.ToIntFunction<T> viewTypes;

    /**
     * @param decoration the rows' spacing, or null for none
     */
    public BaseListView(RecyclerView view, ViewHolderFactory factory, RecyclerView.LayoutManager layoutManager,
            RecyclerView.ItemDecoration decoration) {
        this.view = view;
        this.factory = factory;
        view.setLayoutManager(layoutManager);
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        // The adapter reads items directly, so any change to items needs refresh() afterwards.
        view.setAdapter(new Adapter());
    }

    public void setItems(List<T> newItems) {
        // A null list clears the rows instead of failing.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        refresh();
    }

    public void refresh() {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            // Redraws every row; no change notice for single items is sent.
            adapter.notifyDataSetChanged();
        }
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the row at the position from its item.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void bindRow(RecyclerView.ViewHolder holder, T item, int position) {
        // An item of any other type leaves its row as the factory made it.
        if (item instanceof ItemBinding) {
            ((ItemBinding) item).bind(holder);
        } else if (item instanceof ListItem) {
            ((ListItem) item).bind(holder);
        }
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public long getItemId(int position) {
            // Ids come from hashCode only when stable ids are on; otherwise NO_ID.
            return hasStableIds() ? items.get(position).hashCode() : RecyclerView.NO_ID;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row is type 0 while viewTypes is null; the factory gets this type.
            return viewTypes == null ? 0 : viewTypes.applyAsInt(items.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return factory.create(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindRow(holder, items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
