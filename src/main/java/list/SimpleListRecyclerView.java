package list;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;

import contract.ItemsListContract;

import lists.ItemsListView;

/**
 * A list of a screen whose rows the user clicks.
 *
 * @param <T> the items
 */
public class SimpleListRecyclerView<T> extends ItemsListView<T> implements ItemsListContract<T> {
    public SimpleListRecyclerView(Activity activity, int id, ViewHolderFactory factory, int orientation, boolean reverse,
                                  RecyclerView.ItemDecoration decoration, int defaults) {
        // All arguments go to ItemsListView unchanged; this class adds only the contract.
        super(activity, id, factory, orientation, reverse, decoration, defaults);
    }
}
