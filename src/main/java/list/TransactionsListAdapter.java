package list;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import callback.GroupedItemsCallback;

import contract.CustomerTransactionsContract;

import holder.ViewHolderFactory;

import presenter.LoadState;

import valuelist.ValueListManagerBase;

/**
 * The activity's list of transactions grouped under headers: the callback gives the groups and
 * fills the rows. When the user reaches the end of the list (or it shows all it has) while
 * nothing is loading, the callback is told, to load more.
 */
public class TransactionsListAdapter extends ValueListManagerBase
        implements LoadState<GroupedItemsCallback<CustomerTransactionsContract.HeaderItem, CustomerTransactionsContract.TransactionItem, CustomerTransactionsContract.ItemType>> {

    private GroupedItemsCallback<CustomerTransactionsContract.HeaderItem, CustomerTransactionsContract.TransactionItem, CustomerTransactionsContract.ItemType> callback;
    private boolean loading;

    public TransactionsListAdapter(Activity activity, int id, ViewHolderFactory factory, RecyclerView.LayoutManager layoutManager,
            boolean nestedScrollingEnabled, RecyclerView.ItemDecoration decoration) {
        super(activity.findViewById(id), factory, layoutManager, nestedScrollingEnabled, decoration);
        // A row whose second entry is negative is a header and every other row is a transaction.
        // The view type is the enum's ordinal.
        viewTypes = row -> ((int[]) row)[1] < 0
                ? CustomerTransactionsContract.ItemType.HEADER.ordinal() : CustomerTransactionsContract.ItemType.TRANSACTION.ordinal();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This is posted so the check runs after the scroll's layout. Every scroll event
                // posts one check, and the loading flag stops the repeats from asking twice.
                view.post(TransactionsListAdapter.this::checkEnd);
            }
        });
    }

    /**
     * Rows are {group, -1} for a group's header and {group, item} for its items.
     */
    @Override
    public void setCallback(GroupedItemsCallback<CustomerTransactionsContract.HeaderItem, CustomerTransactionsContract.TransactionItem, CustomerTransactionsContract.ItemType> callback) {
        this.callback = callback;
        binder = (row, holder) -> {
            int[] position = (int[]) row;
            if (position[1] < 0) {
                callback.bindHeader((CustomerTransactionsContract.HeaderItem) holder, position[0]);
            } else {
                callback.bindItem((CustomerTransactionsContract.TransactionItem) holder, position[0], position[1]);
            }
        };
        List<Object> rows = new ArrayList<>();
        // The rows are rebuilt in full on each call, and a group with no items still gets its
        // header. For example, groups of 2 and 0 items give {0,-1}, {0,0}, {0,1}, {1,-1}.
        for (int group = 0; group < callback.groupCount(); group++) {
            rows.add(new int[] {group, -1});
            for (int item = 0; item < callback.itemCount(group); item++) {
                rows.add(new int[] {group, item});
            }
        }
        setItems(rows);
        // Asked after the binding and layout under way, not in the middle of them.
        view.post(this::checkEnd);
    }

    @Override
    public void setLoading(boolean loading) {
        // After onEndReached, no further request is made until this is called with false.
        this.loading = loading;
    }

    /**
     * Asks for more when the last row shows (or there is none) and nothing is loading.
     */
    void checkEnd() {
        if (callback == null || loading) {
            return;
        }
        RecyclerView.LayoutManager layout = view.getLayoutManager();
        // Layouts other than LinearLayoutManager give NO_POSITION, so with them only an empty list
        // asks for more.
        int last = layout instanceof LinearLayoutManager ? ((LinearLayoutManager) layout).findLastVisibleItemPosition() : RecyclerView.NO_POSITION;
        if (items.isEmpty() || (last != RecyclerView.NO_POSITION && last >= items.size() - 1)) {
            // This is set before the callback, so a check run from inside onEndReached does not
            // ask again.
            loading = true;
            callback.onEndReached();
        }
    }
}
