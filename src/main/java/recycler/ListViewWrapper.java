package recycler;

import android.app.Activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import cells.CellAdapter;
import items.ListItem;
import lists.ItemsListView;

/**
 * A vertical RecyclerView, found by id, whose rows the cell adapter makes and each item fills
 * ({@link ListItem#bind}). When editable, the user swipes a row away (the adapter's remove
 * background shows behind it) and drags a row to another place; the listener hears of clicks,
 * swipes and moves.
 *
 * @param <T> the items
 */
public class ListViewWrapper<T> extends ItemsListView<T> {
    public final CellAdapter cellAdapter;
    public final boolean editable;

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
        // The list is vertical, and the cell adapter makes its rows.
        super(activity, id, cellAdapter::createViewHolder, RecyclerView.VERTICAL, false, null, 0);
        this.cellAdapter = cellAdapter;
        this.editable = editable;
        if (editable) {
            // Swiping and dragging are attached only when the list is editable.
            new ItemTouchHelper(touchCallback).attachToRecyclerView(view);
        }
    }

    /**
     * Also lets the user drag a row up or down; the listener hears where it was dropped.
     */
    private final class TouchCallback extends SwipeCallback {
        private int dragFrom = RecyclerView.NO_POSITION;
        private int dragTo = RecyclerView.NO_POSITION;

        TouchCallback() {
            // Rows drag up and down only; the supplier is asked for the remove background each
            // time it is needed.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, () -> cellAdapter.getRemoveBackground());
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, RecyclerView.ViewHolder target) {
            int from = dragged.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Only the first move of a drag sets dragFrom, so a drag across several rows reports
            // its start: dragging row 2 past row 3 to row 4 reports 2 to 4.
            if (dragFrom == RecyclerView.NO_POSITION) {
                dragFrom = from;
            }
            dragTo = to;
            // Each step swaps the items and tells the adapter, so the list and the screen stay in
            // step during the drag.
            Collections.swap(items, from, to);
            view.getAdapter().notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            // Read and reset before reporting, so the next drag starts clean even if the listener
            // throws.
            int from = dragFrom;
            int to = dragTo;
            dragFrom = RecyclerView.NO_POSITION;
            dragTo = RecyclerView.NO_POSITION;
            // Nothing is reported for a drop where the drag began, or when there was no drag.
            if (from != RecyclerView.NO_POSITION && from != to && listener != null) {
                listener.onItemMoved(from, to);
            }
        }
    }
}
