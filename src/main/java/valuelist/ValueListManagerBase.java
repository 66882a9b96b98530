package valuelist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.ViewHolderFactory;

import recycler.BaseListView;
import ui.ItemListView;

/**
 * A list of values on a RecyclerView: the factory makes the rows (of the view type that
 * {@link #viewTypes} gives a value), the binder fills each row from its value, and a click on a
 * row selects it and tells the click listener its value.
 */
public class ValueListManagerBase extends BaseListView<Object> implements ItemListView<Object> {
    /**
     * Fills a row from its value; rows stay as made while it is null.
     */
    public io.reactivex.functions.BiConsumer<Object, RecyclerView.ViewHolder> binder;

    /**
     * Told the value of each row the user clicks.
     */
    public io.reactivex.functions.Consumer<Object> clickListener;

    /**
     * The selected row's position, or {@link RecyclerView#NO_POSITION}; the selected row's view
     * is in the selected state.
     */
    public int selected = RecyclerView.NO_POSITION;

    /**
     * Whether the list scrolls to a row when it is selected.
     */
    public boolean autoScroll = true;

    private int contentOffset;

    public ValueListManagerBase(RecyclerView view, ViewHolderFactory factory, RecyclerView.LayoutManager layoutManager,
            boolean nestedScrollingEnabled, RecyclerView.ItemDecoration decoration) {
        super(view, factory, layoutManager, decoration);
        view.setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    /**
     * Whether the rows keep their ids (their values' hash codes) across changes of the values.
     */
    public boolean getHasStableIds() {
        // Needs the view to have an adapter.
        return view.getAdapter().hasStableIds();
    }

    public void setHasStableIds(boolean stable) {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        // An adapter takes the setting only while no list observes it.
        view.setAdapter(null);
        adapter.setHasStableIds(stable);
        // Setting the same adapter back makes the list drop its rows and bind them all again.
        view.setAdapter(adapter);
    }

    /**
     * The padding before the first row and after the last one; the rows scroll under it.
     */
    public int getContentOffset() {
        return contentOffset;
    }

    public void setContentOffset(int offset) {
        this.contentOffset = offset;
        // Without this, rows would be cut off at the padding instead of scrolling under it.
        view.setClipToPadding(false);
        // Only the start and end padding take the offset, mirrored in RTL; top and bottom keep
        // theirs.
        view.setPaddingRelative(offset, view.getPaddingTop(), offset, view.getPaddingBottom());
    }

    @Override
    public void setItems(List<Object> newItems) {
        // A selection past the new end is dropped, and a null list counts as empty. For example,
        // selected 4 with 3 items becomes NO_POSITION, while NO_POSITION (-1) itself stays.
        if (selected >= (newItems == null ? 0 : newItems.size())) {
            selected = RecyclerView.NO_POSITION;
        }
        super.setItems(newItems);
    }

    /**
     * Selects the row at the position, or none with {@link RecyclerView#NO_POSITION}.
     */
    public void select(int position) {
        selected = position;
        // The selected state is applied only in bindRow, so rows must bind again after the change.
        refresh();
        if (autoScroll && position != RecyclerView.NO_POSITION) {
            view.smoothScrollToPosition(position);
        }
    }

    @Override
    protected void bindRow(RecyclerView.ViewHolder holder, Object item, int position) {
        // Set on every bind, because a recycled view still carries its previous row's state.
        holder.itemView.setSelected(position == selected);
        try {
            if (binder != null) {
                binder.accept(item, holder);
            }
        } catch (Exception e) {
            // The RxJava functional interfaces throw checked Exception; it is rethrown unchecked,
            // so a failing binder fails the bind.
            throw new IllegalStateException(e);
        }
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, because rows can move after binding. During a
            // pending layout this is NO_POSITION, which clears the selection.
            select(holder.getAdapterPosition());
            if (clickListener != null) {
                try {
                    clickListener.accept(item);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
