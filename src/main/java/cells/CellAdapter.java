package cells;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the rows of an editable list and the background shown behind a row while the user swipes
 * it away.
 */
public interface CellAdapter {
    Drawable getRemoveBackground();

    /**
     * As in RecyclerView.Adapter, viewType tells which kind of row to make.
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);
}
