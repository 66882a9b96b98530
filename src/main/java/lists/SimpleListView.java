package lists;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleViewHolderFactory;
import binding.ItemBinding;
import items.ListItem;
import recycler.BaseListView;
import widgets.ListWidget;

/**
 * A RecyclerView of a screen, found by id, of rows of one kind laid out in one line: the factory
 * makes the rows, and each item fills its row (an {@link ItemBinding} or a {@link ListItem};
 * other items leave the row as made).
 */
public class SimpleListView extends BaseListView<Object> implements ListWidget {
    /**
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     * @param decoration the rows' spacing, or null for none
     */
    public SimpleListView(Activity activity, int id, SimpleViewHolderFactory factory, int orientation,
            RecyclerView.ItemDecoration decoration) {
        // The list is never reversed, and a null decoration is passed on as it is.
        super(activity.findViewById(id), factory, new LinearLayoutManager(activity, orientation, false), decoration);
    }
}
