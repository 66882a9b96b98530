package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.ViewHolderFactory;
import binding.Applier;
import binding.ViewHolder;
import ui.ItemListView;

/**
 * A vertical RecyclerView, found by id, that shows a list of items: its factory makes the rows,
 * the binder fills each row from its item, and a click on a row is told to the click listener.
 *
 * @param <T> the items
 */
public class RecyclerListView<T> implements ItemListView<T> {
    public final RecyclerView view;
    public final ViewHolderFactory factory;
    public final List<T> items = new ArrayList<>();

    /**
     * Fills a row from its item; rows stay as made while it is null.
     */
    public Applier binder;

    /**
     * Told the item of each row the user clicks.
     */
    public io.reactivex.functions.Consumer<Object> clickListener;

    public RecyclerListView(View parent, int id, ViewHolderFactory factory) {
        this.view = parent.findViewById(id);
        this.factory = factory;
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(new Adapter());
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
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            if (binder != null && holder instanceof ViewHolder) {
                binder.bind(item, (ViewHolder) holder);
            }
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    try {
                        clickListener.accept(item);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
