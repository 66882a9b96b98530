package lists;

import android.app.Activity;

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
        // The list is always vertical and starts at the top. Bit 32 of defaults still drops the
        // decoration.
        super(activity, id, factory, RecyclerView.VERTICAL, false, decoration, defaults);
        // Swiping needs both the flag and a SwipeViewHolderFactory; with another factory the flag
        // has no effect.
        if (swipeable && factory instanceof SwipeViewHolderFactory) {
            // With drag directions 0, rows can only be swiped and never dragged.
            new ItemTouchHelper(new SwipeCallback(0, ((SwipeViewHolderFactory) factory)::swipeBackground)).attachToRecyclerView(view);
        }
    }
}
