package lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewHolderFactory;
import binding.ItemBinding;
import widgets.ItemListWidget;

/**
 * The {@link recycler.RecyclerListView} of a screen whose items fill their rows themselves: the
 * factory makes the rows and each {@link ItemBinding} fills its row.
 *
 * @param <R> the RecyclerView's type
 * @param <V> the rows, as the screen's contract names them
 * @param <I> the items
 */
public class RecyclerListView<R extends RecyclerView, V, I> extends recycler.RecyclerListView<ItemBinding<V, I>>
        implements ItemListWidget<ItemBinding<V, I>> {
    public RecyclerListView(View parent, int id, ViewHolderFactory factory) {
        super(parent, id, factory);
    }

    public RecyclerListView(View parent, int id, ViewHolderFactory factory, RecyclerView.LayoutManager layoutManager,
            RecyclerView.ItemDecoration decoration) {
        super(parent, id, factory, layoutManager, decoration);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindRow(RecyclerView.ViewHolder holder, ItemBinding<V, I> item, int position) {
        // The holder is passed on as V without a check, so the factory's holders must be of the
        // type that each item's binding expects.
        item.bind((V) holder);
    }
}
