package selection;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the list of the row so that the row shows whole.
 */
public final class SelectionRunnable implements Runnable {
    public final RecyclerView.ViewHolder holder;

    public SelectionRunnable(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        int position = holder.getAdapterPosition();
        // Skips a row that no longer has an adapter position or whose parent is not a
        // RecyclerView.
        if (position != RecyclerView.NO_POSITION && holder.itemView.getParent() instanceof RecyclerView) {
            ((RecyclerView) holder.itemView.getParent()).smoothScrollToPosition(position);
        }
    }
}
