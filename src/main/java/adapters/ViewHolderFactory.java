package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the view holder of a list row of the given view type.
 */
public interface ViewHolderFactory {
    /**
     * The view type tells which row to make; single-type lists may ignore it.
     */
    RecyclerView.ViewHolder create(ViewGroup parent, int viewType);
}
