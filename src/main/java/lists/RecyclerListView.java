package lists;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.ViewHolderFactory;
import binding.ItemBinding;
import widgets.ItemListWidget;

/**
 * A RecyclerView of a screen, found by id, whose items fill their rows themselves: the factory
 * makes the rows and each {@link ItemBinding} fills its row.
 *
 * @param <R> the RecyclerView's type
 * @param <V> the rows, as the screen's contract names them
 * @param <I> the items
 */
public class RecyclerListView<R extends RecyclerView, V, I> implements ItemListWidget<ItemBinding<V, I>> {
    public final R view;
    public final ViewHolderFactory factory;
    public final List<ItemBinding<V, I>> items = new ArrayList<>();

    /**
     * A vertical list.
     */
    public RecyclerListView(View parent, int id, ViewHolderFactory factory) {
        this(parent, id, factory, new LinearLayoutManager(parent.getContext()), null);
    }

    /**
     * @param decoration the rows' spacing, or null for none
     */
    public RecyclerListView(View parent, int id, ViewHolderFactory factory, RecyclerView.LayoutManager layoutManager,
            RecyclerView.ItemDecoration decoration) {
        this.view = parent.findViewById(id);
        this.factory = factory;
        view.setLayoutManager(layoutManager);
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        view.setAdapter(new Adapter());
    }

    @Override
    public void setItems(List<ItemBinding<V, I>> newItems) {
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
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            items.get(position).bind((V) holder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
