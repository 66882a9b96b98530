/*
 * Shows hint rows in a RecyclerView, followed by one trailing "select on map" row. Presenters
 * drive it through two objects. The ListContract replaces the rows and sets the row click
 * listener. The ButtonContract shows or hides the whole list and sets the trailing row's label,
 * enabled state and click action. Both write to fields of the outer class and then redraw every
 * row. The adapter reads those fields when it binds. The CellFactory supplies the layouts, the
 * hint holders and the trailing row's text view.
 */
package widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.ButtonContract;
import contract.ListContract;

import items.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of address hints with a "select on map" row after them. The list's rows come from
 * {@link #hintsItems}; the list as a whole and its "select on map" row are {@link #hintsView}.
 *
 * @param <T> the hints
 */
public class HintsListView<T> {
    public final RecyclerView view;
    public final CellFactory cellFactory;
    /**
     * The list's own copy, refilled by setItems, so later changes to a caller's list show only
     * after the next setItems.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * Read at click time; clicks do nothing while these are null.
     */
    public ListContract.Listener<T> listener;
    public Runnable selectOnMapAction;
    public Object selectOnMapLabel;

    /**
     * The hint rows.
     */
    public final ListContract<T> hintsItems = new Items();

    /**
     * The whole list (shown or hidden) with the "select on map" row as its button.
     */
    public final ButtonContract hintsView = new SelectOnMapRow();

    public HintsListView(Activity activity, int id, CellFactory cellFactory) {
        // The id must name a RecyclerView in the activity's layout.
        this.view = activity.findViewById(id);
        this.cellFactory = cellFactory;
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new Adapter());
    }

    /**
     * Makes the rows: the holders of hint rows, and the text view of the "select on map" row.
     */
    public interface CellFactory {
        RecyclerView.ViewHolder createViewHolder(View view);

        TextView findSelectOnMapView(View view);

        int getHintLayoutId();

        int getSelectOnMapLayoutId();
    }

    private final class Items implements ListContract<T> {
        @Override
        public void setListener(Listener<T> listener) {
            HintsListView.this.listener = listener;
        }

        @Override
        public void setItems(List<T> newItems) {
            items.clear();
            items.addAll(newItems);
            // Redraws every row, the trailing row included.
            refresh();
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void refresh() {
            RecyclerView.Adapter adapter = view.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void setVisible(boolean visible) {
            // Hides or shows the whole RecyclerView, the select on map row too.
            hintsView.setVisible(visible);
        }
    }

    private final class SelectOnMapRow implements ButtonContract {
        /**
         * Kept here because the row may not be bound yet; it is applied to the row's view each
         * time the row binds.
         */
        private boolean enabled = true;

        @Override
        public void setVisible(boolean visible) {
            // GONE, so the hidden list takes no space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        @SuppressWarnings("rawtypes")
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            // Rebinds the rows so that a row already on screen takes the new state.
            hintsItems.refresh();
        }

        @Override
        public void setClickAction(Runnable action) {
            selectOnMapAction = action;
        }

        @Override
        public void setValue(Object value) {
            // Only a CharSequence is shown at bind time; any other value leaves the row's text as
            // the layout has it.
            selectOnMapLabel = value;
            hintsItems.refresh();
        }
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int HINT = 0;
        private static final int SELECT_ON_MAP = 1;

        @Override
        public int getItemViewType(int position) {
            // With 3 hints, positions 0 to 2 are hints and position 3 is the select on map row.
            return position < items.size() ? HINT : SELECT_ON_MAP;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == HINT) {
                return cellFactory.createViewHolder(inflater.inflate(cellFactory.getHintLayoutId(), parent, false));
            }
            View row = inflater.inflate(cellFactory.getSelectOnMapLayoutId(), parent, false);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < items.size()) {
                T item = items.get(position);
                // A hint that is not a ListItem is not drawn into the row, but the row still
                // reports its clicks.
                if (item instanceof ListItem) {
                    ((ListItem) item).bind(holder);
                }
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(item);
                    }
                });
                return;
            }
            TextView text = cellFactory.findSelectOnMapView(holder.itemView);
            if (selectOnMapLabel instanceof CharSequence) {
                text.setText((CharSequence) selectOnMapLabel);
            }
            // This cast holds because hintsView is created as a SelectOnMapRow and is final.
            holder.itemView.setEnabled(((SelectOnMapRow) hintsView).enabled);
            holder.itemView.setOnClickListener(v -> {
                if (selectOnMapAction != null) {
                    selectOnMapAction.run();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The extra row is the select on map row, so an empty hint list still shows it.
            return items.size() + 1;
        }
    }
}
