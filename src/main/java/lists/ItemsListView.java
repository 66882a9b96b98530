package lists;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import adapters.ViewHolderFactory;
import contract.ListContract;
import items.ListItem;
import recycler.BaseListView;

/**
 * A RecyclerView of a screen, found by id, laid out in one line: its factory makes the rows (of
 * the type {@link #viewTypes} gives an item), each item fills its row (a {@link ListItem} itself,
 * other items through the row binder), and the listener hears of the rows the user clicks.
 *
 * @param <T> the items
 */
public class ItemsListView<T> extends BaseListView<T> implements ListContract<T> {
    public Listener<T> listener;

    /**
     * Fills a row from an item that is not a {@link ListItem}; such rows stay as made while it
     * is null.
     */
    public BiConsumer<RecyclerView.ViewHolder, T> rowBinder;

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
        // Bit 16 of defaults forces reverse to false, and bit 32 drops the decoration. For
        // example, defaults 48 with reverse true and a decoration gives an unreversed list with no
        // decoration.
        super(activity.findViewById(id), factory,
                new LinearLayoutManager(activity, orientation, (defaults & 16) == 0 && reverse),
                (defaults & 32) == 0 ? decoration : null);
    }

    @Override
    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected void bindRow(RecyclerView.ViewHolder holder, T item, int position) {
        // A ListItem binds itself, and then rowBinder is not called for it.
        if (item instanceof ListItem) {
            ((ListItem) item).bind(holder);
        } else if (rowBinder != null) {
            rowBinder.accept(holder, item);
        }
        // The listener is replaced on every bind, so a recycled holder never keeps its earlier
        // item. The listener and enabled are read at click time, so a change to them applies to
        // the rows already shown.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && enabled) {
                listener.onItemClicked(item);
            }
        });
    }

    /**
     * Swipes rows aside in either direction over the background and tells the listener of a row
     * swiped away; the row shows again until new items come. Rows move in the drag directions
     * only where a subclass lets them.
     */
    protected class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        private final Supplier<Drawable> background;

        public SwipeCallback(int dragDirs, Supplier<Drawable> background) {
            super(dragDirs, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            this.background = background;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            // Rows never change places, even where dragDirs allow a drag.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            // A row whose item went away during the swipe has no position, and nothing is told
            // then.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // This puts the swiped row back in its place. The items stay the same; taking the item
            // out is left to the listener.
            view.getAdapter().notifyItemChanged(position);
            if (listener != null) {
                listener.onItemSwiped(position);
            }
        }

        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                                float dX, float dY, int actionState, boolean active) {
            // The background is drawn only while a swipe is offset, and it is drawn first so that
            // super draws the moved row over it. Its bounds are the row's unmoved bounds.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
                View row = holder.itemView;
                // The supplier is asked on every frame and must not give null.
                Drawable drawable = background.get();
                drawable.setBounds(row.getLeft(), row.getTop(), row.getRight(), row.getBottom());
                drawable.draw(canvas);
            }
            super.onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, active);
        }
    }
}
