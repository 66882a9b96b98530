package recycler;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cells.CellAdapter;
import contract.ListContract;
import items.ListItem;

/**
 * A vertical RecyclerView, found by id, whose rows the cell adapter makes and each item fills
 * ({@link ListItem#bind}). When editable, the user swipes a row away (the adapter's remove
 * background shows behind it) and drags a row to another place; the listener hears of clicks,
 * swipes and moves.
 *
 * @param <T> the items
 */
public class ListViewWrapper<T> implements ListContract<T> {
    public final RecyclerView view;
    public final CellAdapter cellAdapter;
    public final List<T> items = new ArrayList<>();
    public final boolean editable;
    public Listener<T> listener;

    /**
     * The swipe and drag handling of the rows, attached when the list is editable.
     */
    public final ItemTouchHelper.Callback touchCallback = new TouchCallback();

    /**
     * @param editable whether rows can be swiped away and dragged
     * @param defaults which of the null arguments (third, fifth and sixth from the id) keep their
     *                 defaults
     */
    public ListViewWrapper(Activity activity, int id, CellAdapter cellAdapter, Object defaultArg3,
                           boolean editable, Object defaultArg5, Object defaultArg6, int defaults) {
        this.view = activity.findViewById(id);
        this.cellAdapter = cellAdapter;
        this.editable = editable;
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new Adapter());
        if (editable) {
            new ItemTouchHelper(touchCallback).attachToRecyclerView(view);
        }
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
            return cellAdapter.createViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            if (item instanceof ListItem) {
                ((ListItem) item).bind(holder);
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClicked(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private final class TouchCallback extends ItemTouchHelper.SimpleCallback {
        private int dragFrom = RecyclerView.NO_POSITION;
        private int dragTo = RecyclerView.NO_POSITION;

        TouchCallback() {
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {
            int from = dragged.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (dragFrom == RecyclerView.NO_POSITION) {
                dragFrom = from;
            }
            dragTo = to;
            Collections.swap(items, from, to);
            view.getAdapter().notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            int position = holder.getAdapterPosition();
            // The row comes back until the new items show whether it was removed.
            view.getAdapter().notifyItemChanged(position);
            if (listener != null) {
                listener.onItemSwiped(position);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            int from = dragFrom;
            int to = dragTo;
            dragFrom = RecyclerView.NO_POSITION;
            dragTo = RecyclerView.NO_POSITION;
            if (from != RecyclerView.NO_POSITION && from != to && listener != null) {
                listener.onItemMoved(from, to);
            }
        }

        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                                float dX, float dY, int actionState, boolean active) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
                View row = holder.itemView;
                Drawable background = cellAdapter.getRemoveBackground();
                background.setBounds(row.getLeft(), row.getTop(), row.getRight(), row.getBottom());
                background.draw(canvas);
            }
            super.onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, active);
        }
    }
}
