package lists;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import adapters.ViewHolderFactory;

import contract.ReasonsListContract;
import recycler.BaseListView;

/**
 * A vertical RecyclerView, found by id, of rows of one kind: the factory makes them, the binder
 * fills each from its item, and a tap on a row is told to the click listener.
 *
 * @param <T> the rows' holders
 */
public class SimpleRecyclerList<T> extends BaseListView<Object> implements ReasonsListContract {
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
        super(activity.findViewById(id), factory, new LinearLayoutManager(activity, RecyclerView.VERTICAL, reverseLayout),
                decoration);
        // With 0, no divider is added. Otherwise its space adds to the given decoration's offsets,
        // since RecyclerView sums the offsets of all its decorations.
        if (dividerId != 0) {
            // getDimensionPixelSize rounds, and it gives at least 1 px for a non-zero size.
            int space = activity.getResources().getDimensionPixelSize(dividerId);
            view.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(android.graphics.Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                    // Only the top is set; adapter position 0 gets no space above it.
                    outRect.top = parent.getChildAdapterPosition(child) == 0 ? 0 : space;
                }
            });
        }
    }

    @Override
    public void setRowBinder(BiConsumer<Object, Object> binder) {
        this.binder = binder;
        // The refresh binds the rows already shown again with the new binder.
        refresh();
    }

    @Override
    public void setClickListener(Consumer<Object> listener) {
        this.clickListener = listener;
    }

    @Override
    protected void bindRow(RecyclerView.ViewHolder holder, Object item, int position) {
        if (binder != null) {
            binder.accept(item, holder);
        }
        // The click listener is read at click time, so setting it later applies to the rows
        // already bound.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.accept(item);
            }
        });
    }
}
