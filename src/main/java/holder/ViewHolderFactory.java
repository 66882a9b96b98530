package holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the view holder of a list row of the given view type, under the name that the
 * transactions screen's row factories implement.
 */
public interface ViewHolderFactory extends adapters.ViewHolderFactory {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    default RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        // create() only forwards, so implementers need to write only onCreateViewHolder.
        return onCreateViewHolder(parent, viewType);
    }
}
