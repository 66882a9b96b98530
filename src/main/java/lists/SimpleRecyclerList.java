package lists;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import adapters.ViewHolderFactory;

import contract.ReasonsListContract;

/**
 * A vertical RecyclerView, found by id, of rows of one kind: the factory makes them, the binder
 * fills each from its item, and a tap on a row is told to the click listener.
 *
 * @param <T> the rows' holders
 */
public class SimpleRecyclerList<T> implements ReasonsListContract {
    public final RecyclerView view;
    public final ViewHolderFactory factory;
    public final List<Object> items = new ArrayList<>();
    public BiConsumer<Object, Object> binder;
    public Consumer<Object> clickListener;

    /**
     * @param dividerId the dimension of the space between the rows, or 0 for none
     * @param reverseLayout whether the list starts at its bottom
     * @param decoration the rows' decoration, or null for none
     * @param defaults which of the arguments before were left at their defaults (a bit each)
     */
    public SimpleRecyclerList(Activity activity, int id, ViewHolderFactory factory, int dividerId, boolean reverseLayout,
            RecyclerView.ItemDecoration decoration, int defaults) {
        this.view = activity.findViewById(id);
        this.factory = factory;
        view.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, reverseLayout));
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        if (dividerId != 0) {
            int space = activity.getResources().getDimensionPixelSize(dividerId);
            view.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(android.graphics.Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = parent.getChildAdapterPosition(child) == 0 ? 0 : space;
                }
            });
        }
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
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRowBinder(BiConsumer<Object, Object> binder) {
        this.binder = binder;
        refresh();
    }

    @Override
    public void setClickListener(Consumer<Object> listener) {
        this.clickListener = listener;
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return factory.create(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            if (binder != null) {
                binder.accept(item, holder);
            }
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.accept(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
