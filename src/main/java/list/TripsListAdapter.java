package list;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BiConsumer;

import adapters.ViewHolderFactory;

import contract.ListPresenter;
import recycler.BaseListView;

import tripitems.TripsItem;

/**
 * The trips list: a vertical RecyclerView, found by id, whose rows are section headers and trip
 * cards. The factory makes a row for each {@link TripsItem.ItemType} (its ordinal is the view
 * type), the binder fills it, and the listener hears of taps on cards and of the last row coming
 * into view.
 *
 * @param <T> the values of the rows
 */
public class TripsListAdapter<T> extends BaseListView<TripsItem> implements ListPresenter {
    public BiConsumer<TripsItem, Object> binder;
    public Listener listener;

    /**
     * @param itemAnimator the rows' animator, or null for the list's own
     * @param reverseLayout whether the list starts at its bottom
     * @param dimens the spacing between the rows and at the list's edges
     * @param fixedSize whether the list keeps its size whatever its rows
     * @param decoration the rows' decoration, or null for the spacing of dimens
     * @param defaults which of the arguments before were left at their defaults (a bit each)
     */
    public TripsListAdapter(Activity activity, int id, ViewHolderFactory factory, RecyclerView.ItemAnimator itemAnimator,
            boolean reverseLayout, ListDimens dimens, boolean fixedSize, RecyclerView.ItemDecoration decoration,
            int defaults) {
        // A given decoration takes the place of the dimens spacing; the two are never applied
        // together.
        super(activity.findViewById(id), factory, new LinearLayoutManager(activity, RecyclerView.VERTICAL, reverseLayout),
                decoration != null ? decoration : new Spacing(dimens));
        // The factory must make a row for every ItemType ordinal.
        viewTypes = item -> item.type.ordinal();
        if (itemAnimator != null) {
            view.setItemAnimator(itemAnimator);
        }
        view.setHasFixedSize(fixedSize);
    }

    @Override
    public void setItemBinder(BiConsumer<TripsItem, Object> binder) {
        this.binder = binder;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Space between the rows and at the list's edges.
     */
    private static final class Spacing extends RecyclerView.ItemDecoration {
        private final ListDimens dimens;

        Spacing(ListDimens dimens) {
            this.dimens = dimens;
        }

        @Override
        public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
            // Without dimens the rows get no offsets.
            if (dimens == null) {
                return;
            }
            int position = parent.getChildAdapterPosition(child);
            outRect.left = dimens.edge;
            outRect.right = dimens.edge;
            // The first row gets the edge above it and the others get the spacing; only the last
            // row gets the edge below. With 3 rows, edge 16 and spacing 8, the tops are 16, 8, 8
            // and the third row's bottom is 16.
            outRect.top = position == 0 ? dimens.edge : dimens.spacing;
            outRect.bottom = state.getItemCount() - 1 == position ? dimens.edge : 0;
        }
    }

    @Override
    protected void bindRow(RecyclerView.ViewHolder holder, TripsItem item, int position) {
        if (binder != null) {
            binder.accept(item, holder);
        }
        // Rows other than cards get a null listener, so a recycled holder drops the tap it had as
        // a card.
        holder.itemView.setOnClickListener(item.type == TripsItem.ItemType.CARD ? v -> {
            if (listener != null) {
                listener.onItemClicked(item);
            }
        } : null);
        // This is told each time the last row is bound, so it can come more than once. The
        // listener is read again when the post runs, since it may be cleared by then.
        if (position == items.size() - 1 && listener != null) {
            // Told after the layout pass, which must not change the list it lays out.
            view.post(() -> {
                if (listener != null) {
                    listener.onEndReached();
                }
            });
        }
    }
}
