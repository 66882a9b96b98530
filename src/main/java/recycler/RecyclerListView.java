package recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;
import binding.Applier;
import binding.ViewHolder;
import ui.ItemListView;

/**
 * A RecyclerView, found by id, that shows a list of items: its factory makes the rows, the binder
 * fills each row from its item, and a click on a row is told to the click listener.
 *
 * @param <T> the items
 */
public class RecyclerListView<T> extends BaseListView<T> implements ItemListView<T> {
    /**
     * Fills a row from its item; rows stay as made while it is null.
     */
    public Applier binder;

    /**
     * Told the item of each row the user clicks.
     */
    public io.reactivex.functions.Consumer<Object> clickListener;

    /**
     * A vertical list.
     */
    public RecyclerListView(View parent, int id, ViewHolderFactory factory) {
        // Uses a vertical LinearLayoutManager and no decoration.
        this(parent, id, factory, new LinearLayoutManager(parent.getContext()), null);
    }

    /**
     * @param decoration the rows' spacing, or null for none
     */
    public RecyclerListView(View parent, int id, ViewHolderFactory factory, RecyclerView.LayoutManager layoutManager,
            RecyclerView.ItemDecoration decoration) {
        // The RecyclerView is looked up under parent, so the id must be one of its descendants.
        super(parent.findViewById(id), factory, layoutManager, decoration);
    }

    @Override
    protected void bindRow(RecyclerView.ViewHolder holder, T item, int position) {
        // The binder fills only rows of the app's ViewHolder type.
        if (binder != null && holder instanceof ViewHolder) {
            binder.bind(item, (ViewHolder) holder);
        }
        // Set at each bind, so a click reports the row's current item; clickListener is read at
        // click time, so it can be set later.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                try {
                    clickListener.accept(item);
                } catch (Exception e) {
                    // accept may throw a checked exception, and a click handler cannot declare
                    // one, so it is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
