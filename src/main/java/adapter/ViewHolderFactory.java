package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the view holder of a list row of the given view type, under the name that the screens'
 * row factories implement.
 */
public interface ViewHolderFactory extends adapters.ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    @Override
    default RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        // Routes the base create to this name, so row factories implement createViewHolder only.
        return createViewHolder(parent, viewType);
    }
}
