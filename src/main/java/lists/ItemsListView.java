package lists;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import adapters.ViewHolderFactory;
import contract.ListContract;
import items.ListItem;

/**
 * A RecyclerView of a screen, found by id, laid out in one line: its factory makes the rows, each
 * item fills its row (a {@link ListItem} itself, other items through the row binder), and the
 * listener hears of the rows the user clicks.
 *
 * @param <T> the items
 */
public class ItemsListView<T> implements ListContract<T> {
    public final RecyclerView view;
    public final ViewHolderFactory factory;
    public final List<T> items = new ArrayList<>();
    public Listener<T> listener;

    /**
     * Fills a row from an item that is not a {@link ListItem}; such rows stay as made while it
     * is null.
     */
    public BiConsumer<RecyclerView.ViewHolder, T> rowBinder;

    /**
     * The row type of each item, for a factory that makes rows of several types; null makes
     * every row of type 0.
     */
    public java.util.function.ToIntFunction<T> viewTypes;

    /**
     * Whether a click on a row is told to the listener; rows may take clicks of their own
     * instead.
     */
    public boolean enabled = true;

    /**
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     * @param reverse whether the rows are laid out from the end (bit 16 of defaults: false)
     * @param decoration spacing of the rows, or null (bit 32 of defaults: none)
     * @param defaults which arguments keep their defaults
     */
    public ItemsListView(Activity activity, int id, ViewHolderFactory factory, int orientation, boolean reverse,
                         RecyclerView.ItemDecoration decoration, int defaults) {
        this.view = activity.findViewById(id);
        this.factory = factory;
        boolean reverseLayout = (defaults & 16) == 0 && reverse;
        view.setLayoutManager(new LinearLayoutManager(activity, orientation, reverseLayout));
        if ((defaults & 32) == 0 && decoration != null) {
            view.addItemDecoration(decoration);
        }
        view.setAdapter(new Adapter());
    }

    @Override
    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<T> newItems) {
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
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return factory.create(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return viewTypes != null ? viewTypes.applyAsInt(items.get(position)) : 0;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            if (item instanceof ListItem) {
                ((ListItem) item).bind(holder);
            } else if (rowBinder != null) {
                rowBinder.accept(holder, item);
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null && enabled) {
                    listener.onItemClicked(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
