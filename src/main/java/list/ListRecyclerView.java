package list;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

import adapters.ViewHolderFactory;
import contract.FaresListContract;
import fares.ItemViewHolder;
import recycler.BaseListView;

/**
 * The fares list: a vertical RecyclerView, found by id, whose factory makes a row for each row
 * kind (the row's ItemViewType ordinal is its view type). It fills headers with the company name
 * and fare rows with title, subtitle, info and chevron, and tells the row click listener when the
 * user taps an expandable row.
 *
 * @param <A> the activity that holds the list
 */
public class ListRecyclerView<A extends Activity> extends BaseListView<Object> implements FaresListContract {
    public Consumer<Object> rowClickListener;

    /**
     * The arguments after the factory are the defaults of optional settings that this list does
     * not use.
     */
    public ListRecyclerView(A activity, int id, ViewHolderFactory factory, Object decoration, boolean fixedSize,
            Object layoutManager, boolean nestedScrolling, Object pool, int defaults) {
        // Always a vertical linear layout; the optional arguments are not used, as the constructor
        // comment says.
        super(activity.findViewById(id), factory, new LinearLayoutManager(activity), null);
        // The view type is the row kind's ordinal, so the factory must make rows in that enum's
        // order.
        viewTypes = row -> ((ItemViewHolder.Row) row).type.ordinal();
    }

    @Override
    public void setRowClickListener(Consumer<Object> listener) {
        this.rowClickListener = listener;
    }

    @Override
    protected void bindRow(RecyclerView.ViewHolder holder, Object value, int position) {
        ItemViewHolder.Row row = (ItemViewHolder.Row) value;
        // Not else-if: a holder that is both a header and an info item gets both fills.
        if (holder instanceof ItemViewHolder.Header) {
            ((ItemViewHolder.Header) holder).getCompanyName().setValue(row.title);
        }
        if (holder instanceof ItemViewHolder.InfoItem) {
            ItemViewHolder.InfoItem item = (ItemViewHolder.InfoItem) holder;
            item.getTitle().setValue(row.title);
            item.getSubTitle().setValue(row.subTitle);
            item.getSubTitle().setVisible(row.subTitle != null);
            item.getInfo().setValue(row.info);
            // A row shows its progress until its value is known.
            item.getProgress().setVisible(row.info == null);
            item.getChevron().setValue(row.expanded);
            // The listener is read at tap time, so one set after binding still hears taps. With
            // none set, taps do nothing. The row is the one bound here.
            item.getChevron().setClickAction(() -> {
                if (rowClickListener != null) {
                    rowClickListener.accept(row);
                }
            });
        }
    }
}
