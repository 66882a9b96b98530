package list;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import cells.CellAdapter;
import contract.SavedPlacesContract;

/**
 * A vertical RecyclerView, found by id, whose rows the cell adapter makes and the row binder
 * fills from their items. The user taps a row, and, when the list is swipeable, swipes a row
 * away (the adapter's remove background shows behind it); the listener hears of both.
 *
 * @param <T> the items
 */
public class SwipeListRecyclerView<T> implements SavedPlacesContract<T> {
    /**
     * How far, as a part of its width, the swipe demo moves the first row aside.
     */
    public static final float SWIPE_DEMO_SHIFT = 0.25f;

    public final RecyclerView view;
    public final CellAdapter cellAdapter;
    public final List<T> items = new ArrayList<>();
    public final boolean swipeable;
    public Listener<T> listener;
    public BiConsumer<Object, Object> rowBinder;

    /**
     * The callback of a swipe demo that waits for a first row to show, or null.
     */
    public Runnable pendingDemo;

    /**
     * The swipe handling of the rows, attached when the list is swipeable.
     */
    public final ItemTouchHelper.Callback touchCallback = new SwipeCallback();

    /**
     * @param swipeable whether rows can be swiped away
     * @param defaults  which of the null arguments (third, fifth and sixth from the id) keep their
     *                  defaults
     */
    public SwipeListRecyclerView(Activity activity, int id, CellAdapter cellAdapter, Object defaultArg3,
                                 boolean swipeable, Object defaultArg5, Object defaultArg6, int defaults) {
        this.view = activity.findViewById(id);
        this.cellAdapter = cellAdapter;
        this.swipeable = swipeable;
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new Adapter());
        if (swipeable) {
            new ItemTouchHelper(touchCallback).attachToRecyclerView(view);
        }
    }

    @Override
    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setRowBinder(BiConsumer<Object, Object> binder) {
        this.rowBinder = binder;
        refresh();
    }

    @Override
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        refresh();
        if (pendingDemo != null && !items.isEmpty()) {
            Runnable shown = pendingDemo;
            pendingDemo = null;
            startSwipeDemo(shown);
        }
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

    /**
     * Runs after the rows are laid out; with no rows yet, the demo waits for the first items.
     */
    @Override
    public void startSwipeDemo(Runnable shown) {
        if (items.isEmpty()) {
            pendingDemo = shown;
            return;
        }
        view.post(() -> {
            View row = view.getChildAt(0);
            if (row == null) {
                shown.run();
                return;
            }
            float shift = -row.getWidth() * SWIPE_DEMO_SHIFT;
            row.animate().translationX(shift).withEndAction(
                    () -> row.animate().translationX(0f).withEndAction(shown));
        });
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return cellAdapter.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            if (rowBinder != null) {
                rowBinder.accept(holder, item);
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

    private final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        SwipeCallback() {
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {
            return false;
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
