package list;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import adapters.ViewHolderFactory;

import contract.ListPresenter;

import tripitems.TripsItem;

/**
 * The trips list: a vertical RecyclerView, found by id, whose rows are section headers and trip
 * cards. The factory makes a row for each {@link TripsItem.ItemType} (its ordinal is the view
 * type), the binder fills it, and the listener hears of taps on cards and of the last row coming
 * into view.
 *
 * @param <T> the values of the rows
 */
public class TripsListAdapter<T> implements ListPresenter {
    public final RecyclerView view;
    public final ViewHolderFactory factory;
    public final List<TripsItem> items = new ArrayList<>();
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
        this.view = activity.findViewById(id);
        this.factory = factory;
        view.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, reverseLayout));
        if (itemAnimator != null) {
            view.setItemAnimator(itemAnimator);
        }
        view.setHasFixedSize(fixedSize);
        view.addItemDecoration(decoration != null ? decoration : new Spacing(dimens));
        view.setAdapter(new Adapter());
    }

    @Override
    public void setItems(List<TripsItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setItemBinder(BiConsumer<TripsItem, Object> binder) {
        this.binder = binder;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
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
            if (dimens == null) {
                return;
            }
            int position = parent.getChildAdapterPosition(child);
            outRect.left = dimens.edge;
            outRect.right = dimens.edge;
            outRect.top = position == 0 ? dimens.edge : dimens.spacing;
            outRect.bottom = state.getItemCount() - 1 == position ? dimens.edge : 0;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).type.ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return factory.create(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TripsItem item = items.get(position);
            if (binder != null) {
                binder.accept(item, holder);
            }
            holder.itemView.setOnClickListener(item.type == TripsItem.ItemType.CARD ? v -> {
                if (listener != null) {
                    listener.onItemClicked(item);
                }
            } : null);
            if (position == items.size() - 1 && listener != null) {
                // Told after the layout pass, which must not change the list it lays out.
                view.post(() -> {
                    if (listener != null) {
                        listener.onEndReached();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
