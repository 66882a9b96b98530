package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;

/**
 * Makes the rows of a list whose rows are all of one type.
 */
public interface SimpleItemFactory extends ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    @Override
    default RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        // The view type is ignored: every row is made the same way.
        return createViewHolder(parent);
    }
}
