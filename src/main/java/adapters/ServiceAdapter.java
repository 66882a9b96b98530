package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the row views of the service classes list.
 */
public interface ServiceAdapter {
    /**
     * Returns a new view holder for a row of the given view type.
     */
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
}
