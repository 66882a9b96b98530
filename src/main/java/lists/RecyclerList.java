package lists;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SwipeViewHolderFactory;
import adapters.ViewHolderFactory;

/**
 * A vertical list of a screen whose rows may be of several types (see {@link #viewTypes}); when
 * it is swipeable and its factory gives a swipe background, the user may swipe a row away and the
 * listener hears of it.
 *
 * @param <T> the items
 */
public class RecyclerList<T> extends ItemsListView<T> {
    /**
     * @param swipeable whether rows can be swiped away (with a {@link SwipeViewHolderFactory})
     * @param defaults  which arguments keep their defaults (bit 8: the layout, 32 and 64: the
     *                  decorations)
     */
    public RecyclerList(Activity activity, int id, ViewHolderFactory factory, Object layout, boolean swipeable,
                        RecyclerView.ItemDecoration decoration, Object swipeDecoration, int defaults) {
        super(activity, id, factory, RecyclerView.VERTICAL, false, decoration, defaults);
        if (swipeable && factory instanceof SwipeViewHolderFactory) {
            new ItemTouchHelper(new SwipeCallback((SwipeViewHolderFactory) factory)).attachToRecyclerView(view);
        }
    }

    /**
     * Swipes rows aside in either direction over the factory's background and tells the listener
     * of a row swiped away; the row shows again until new items come.
     */
    private final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        private final SwipeViewHolderFactory factory;

        SwipeCallback(SwipeViewHolderFactory factory) {
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            this.factory = factory;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RecyclerView.Adapter<?> adapter = view.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
            if (listener != null) {
                listener.onItemSwiped(position);
            }
        }

        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                                float dX, float dY, int actionState, boolean active) {
            if (dX != 0f) {
                View row = holder.itemView;
                Drawable background = factory.swipeBackground();
                background.setBounds(row.getLeft(), row.getTop(), row.getRight(), row.getBottom());
                background.draw(canvas);
            }
            super.onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, active);
        }
    }
}
