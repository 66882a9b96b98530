package list;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.BiConsumer;

import cells.CellAdapter;
import contract.SavedPlacesContract;
import lists.ItemsListView;

/**
 * A vertical RecyclerView, found by id, whose rows the cell adapter makes and the row binder
 * fills from their items. The user taps a row, and, when the list is swipeable, swipes a row
 * away (the adapter's remove background shows behind it); the listener hears of both.
 *
 * @param <T> the items
 */
public class SwipeListRecyclerView<T> extends ItemsListView<T> implements SavedPlacesContract<T> {
    /**
     * How far, as a part of its width, the swipe demo moves the first row aside.
     */
    public static final float SWIPE_DEMO_SHIFT = 0.25f;

    public final CellAdapter cellAdapter;
    public final boolean swipeable;

    /**
     * The callback of a swipe demo that waits for a first row to show, or null.
     */
    public Runnable pendingDemo;

    /**
     * The swipe handling of the rows, attached when the list is swipeable.
     */
    public final ItemTouchHelper.Callback touchCallback;

    /**
     * @param swipeable whether rows can be swiped away
     * @param defaults  which of the null arguments (third, fifth and sixth from the id) keep their
     *                  defaults
     */
    public SwipeListRecyclerView(Activity activity, int id, CellAdapter cellAdapter, Object defaultArg3,
                                 boolean swipeable, Object defaultArg5, Object defaultArg6, int defaults) {
        // Always vertical, not reversed and undecorated, whatever the other arguments say.
        super(activity, id, cellAdapter::createViewHolder, RecyclerView.VERTICAL, false, null, 0);
        this.cellAdapter = cellAdapter;
        this.swipeable = swipeable;
        // Made even when the list is not swipeable, but attached only when it is.
        this.touchCallback = new SwipeCallback(0, cellAdapter::getRemoveBackground);
        if (swipeable) {
            new ItemTouchHelper(touchCallback).attachToRecyclerView(view);
        }
    }

    @Override
    public void setRowBinder(BiConsumer<Object, Object> binder) {
        // Refreshes after setting, so rows already shown are filled by the new binder.
        this.rowBinder = binder::accept;
        refresh();
    }

    @Override
    public void setItems(List<T> newItems) {
        super.setItems(newItems);
        // Checked after super sets the items, so items is already the new list.
        if (pendingDemo != null && !items.isEmpty()) {
            // Cleared before starting, so a later setItems cannot start the demo twice.
            Runnable shown = pendingDemo;
            pendingDemo = null;
            startSwipeDemo(shown);
        }
    }

    /**
     * Runs after the rows are laid out; with no rows yet, the demo waits for the first items.
     */
    @Override
    public void startSwipeDemo(Runnable shown) {
        // With no items the demo waits; a second call replaces the waiting callback.
        if (items.isEmpty()) {
            pendingDemo = shown;
            return;
        }
        // Posted so the rows are laid out and have a width before the shift is measured.
        view.post(() -> {
            View row = view.getChildAt(0);
            // With no row on screen, shown still runs, so the caller always hears back.
            if (row == null) {
                shown.run();
                return;
            }
            // E.g. a 400 px row moves left to -100 px, a quarter, then back to 0 before shown
            // runs.
            float shift = -row.getWidth() * SWIPE_DEMO_SHIFT;
            row.animate().translationX(shift).withEndAction(
                    () -> row.animate().translationX(0f).withEndAction(shown));
        });
    }

    @Override
    protected void bindRow(RecyclerView.ViewHolder holder, T item, int position) {
        // The row binder fills every row, also of items that could fill their rows themselves.
        if (rowBinder != null) {
            rowBinder.accept(holder, item);
        }
        // The listener is read at click time; clicks before one is set are dropped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(item);
            }
        });
    }
}
