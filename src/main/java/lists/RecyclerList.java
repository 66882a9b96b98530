package lists;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;

/**
 * A vertical list of a screen whose rows may be of several types (see {@link #viewTypes}).
 *
 * @param <T> the items
 */
public class RecyclerList<T> extends ItemsListView<T> {
    /**
     * @param defaults which arguments keep their defaults (bit 8: the layout, 32 and 64: the
     *                 decorations)
     */
    public RecyclerList(Activity activity, int id, ViewHolderFactory factory, Object layout, boolean reverse,
                        RecyclerView.ItemDecoration decoration, Object swipeDecoration, int defaults) {
        super(activity, id, factory, RecyclerView.VERTICAL, reverse, decoration, defaults);
    }
}
