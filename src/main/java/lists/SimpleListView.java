package lists;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.SimpleViewHolderFactory;
import binding.ItemBinding;
import items.ListItem;
import widgets.ListWidget;

/**
 * A RecyclerView of a screen, found by id, of rows of one kind laid out in one line: the factory
 * makes the rows, and each item fills its row (an {@link ItemBinding} or a {@link ListItem};
 * other items leave the row as made).
 */
public class SimpleListView implements ListWidget {
    public final RecyclerView view;
    public final SimpleViewHolderFactory factory;
    public final List<Object> items = new ArrayList<>();

    /**
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     * @param decoration the rows' spacing, or null for none
     */
    public SimpleListView(Activity activity, int id, SimpleViewHolderFactory factory, int orientation,
            RecyclerView.ItemDecoration decoration) {
        this.view = activity.findViewById(id);
        this.factory = factory;
        view.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        view.setAdapter(new Adapter());
    }

    @Override
    public void setItems(List<Object> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        refresh();
    }

    @Override
    public void refresh() {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return factory.createViewHolder(parent);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            if (item instanceof ItemBinding) {
                ((ItemBinding) item).bind(holder);
            } else if (item instanceof ListItem) {
                ((ListItem) item).bind(holder);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
