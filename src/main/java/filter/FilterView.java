/*
 * Binds the wallet transactions screen between presenter events and a CustomerTransactionsContract
 * view. handleEvent writes incoming filter options, transaction groups and progress into the
 * Holder's three properties. Each property's binder draws its part of the view from what the
 * property holds. userActions merges the chip clicks and end-of-list signals from the same
 * properties into FilterEvents for the presenter. handleEvent and userActions both cast viewModel
 * to Holder, so they rely on it being the one createViewModel returned.
 */
package filter;

import java.util.ArrayList;
import java.util.Map;

import actions.FilterAction;

import app.viewstate.TransactionsViewState;

import events.Event;
import events.EventSource;

import intents.FilterEvent;

import io.reactivex.Observable;

import observable.StateFactory;

import callback.GroupedItemsCallback;
import callback.ItemsCallback;

import com.lanviren.taxi.passenger.R;

import contract.CustomerTransactionsContract;

import presenter.AmountPresenter;

import transactions.Transaction;
import transactions.TransactionType;

/**
 * View binder of the wallet transactions screen: filter chips, the grouped list with its loading
 * state, and the user's filter choice and next-page requests.
 */
public class FilterView extends app.views.BaseFlow {

    public FilterView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        // The Holder keeps this binder. handleEvent and userActions later cast viewModel back to
        // this type.
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        // Event types are compared by identity, which works because they are enum constants. An
        // event of any other type is ignored.
        if (event.type == FilterAction.Kind.SET_FILTER) {
            FilterAction.Payload payload = (FilterAction.Payload) event.payload;
            holder.filters.setItems(payload.options);
            // The chosen option becomes the property's value, which isSelected compares by
            // identity against each chip's option.
            holder.filters.set(payload.selected);
        } else if (event.type == TransactionsViewState.Type.SHOW_TRANSACTIONS) {
            TransactionsViewState.Data data = (TransactionsViewState.Data) event.payload;
            // The grouped map is flattened into a list of its entries in the map's iteration
            // order, so the list callback can reach a day by index. bindTransactions casts these
            // entries back to pairs of a day title and its transactions.
            holder.transactions.setItems(new ArrayList<>(((Map<?, ?>) data.groups).entrySet()));
            holder.filters.setVisible(data.hasFilters);
            // Arriving transactions end any loading state, whatever the last SHOW_PROGRESS said.
            holder.progress.setVisible(false);
        } else if (event.type == TransactionsViewState.Type.SHOW_PROGRESS) {
            // The payload must be a Boolean, since it is unboxed here.
            holder.progress.setVisible((Boolean) event.payload);
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Chip clicks carry the chosen option. Each end-of-list signal becomes a NEXT_PAGE request
        // with no payload.
        return Observable.merge(
                holder.filters.events.map(type -> new FilterEvent(FilterEvent.Type.FILTER, type)),
                holder.transactions.events.map(end -> new FilterEvent(FilterEvent.Type.NEXT_PAGE, null)));
    }

    /**
     * The screen's properties: the filter chips (value: the chosen type; events: a chosen
     * type), the transaction list (events: its end was reached) and the loading state.
     */
    public static final class Holder extends StateFactory {
        /**
         * All three properties start at null. Each binder below acts only on a
         * CustomerTransactionsContract view and does nothing for any other view.
         */
        public final Property filters = new Property(null);
        public final Property transactions = new Property(null);
        public final Property progress = new Property(null);

        public Holder(FilterView binder) {
            super(binder);
            filters.binder = (java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                if (view instanceof CustomerTransactionsContract) {
                    bindFilters((CustomerTransactionsContract) view);
                }
            };
            transactions.binder = (java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                if (view instanceof CustomerTransactionsContract) {
                    bindTransactions((CustomerTransactionsContract) view);
                }
            };
            progress.binder = (java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                if (view instanceof CustomerTransactionsContract) {
                    ((CustomerTransactionsContract) view).getTransactionsList().setLoading(progress.visible);
                }
            };
        }

        /**
         * A chip per filter option, labelled with its kind; the chosen one is marked, and a click
         * chooses another.
         */
        void bindFilters(CustomerTransactionsContract view) {
            // The view is cast to an Android Context to reach its resources for the chip labels; a
            // view that is not a Context throws ClassCastException here.
            android.content.res.Resources resources = ((android.content.Context) view).getResources();
            view.getFilterPresenter().setVisible(filters.visible);
            view.getFilterPresenter().setCallback(new ItemsCallback<CustomerTransactionsContract.FilterItem, FilterOption>() {
                @Override
                @SuppressWarnings("unchecked")
                public java.util.List<FilterOption> items() {
                    return (java.util.List<FilterOption>) filters.items;
                }

                @Override
                public void bind(CustomerTransactionsContract.FilterItem row, FilterOption item) {
                    row.getIcon().setValue((image.ImageSource<?>) null);
                    // The label is looked up by the option's TransactionType ordinal. So every
                    // option must be a TransactionType, and FILTER_LABELS needs one entry per
                    // constant in declaration order. For example, ordinal 1 gets
                    // transactions_filter_top_up.
                    row.getLabel().setValue(resources.getString(FILTER_LABELS[((TransactionType) item).ordinal()]));
                }

                @Override
                public void onClick(FilterOption item) {
                    // A click only emits the option, which userActions turns into a FILTER event.
                    // The marked chip changes only when a SET_FILTER event sets a new value.
                    filters.events.onNext(item);
                }

                @Override
                public boolean isSelected(FilterOption item) {
                    return item == filters.getValue();
                }
            });
        }

        /**
         * The days (newest first as the backend gives them) under their headers, each transaction
         * with its kind's icon, time and signed amount; a top-up counts as positive, a payment or
         * fine as negative. The placeholder shows while there is no transaction; reaching the
         * list's end asks for the next page.
         */
        @SuppressWarnings("unchecked")
        void bindTransactions(CustomerTransactionsContract view) {
            // These are the entries handleEvent built from the grouped map: each key is a day
            // header and each value is that day's transactions.
            java.util.List<Map.Entry<String, java.util.List<Transaction>>> days =
                    (java.util.List<Map.Entry<String, java.util.List<Transaction>>>) transactions.items;
            // The placeholder is toggled only when it is a CollapseAnimatorView; otherwise its
            // visibility is left as it is.
            if (view.getEmptyPlaceholderView() instanceof contract.CollapseAnimatorView) {
                ((contract.CollapseAnimatorView) view.getEmptyPlaceholderView()).setVisible(days.isEmpty());
            }
            view.getTransactionsList().setCallback(new GroupedItemsCallback<CustomerTransactionsContract.HeaderItem,
                    CustomerTransactionsContract.TransactionItem, CustomerTransactionsContract.ItemType>() {
                @Override
                public int groupCount() {
                    return days.size();
                }

                @Override
                public int itemCount(int group) {
                    return days.get(group).getValue().size();
                }

                @Override
                public void bindHeader(CustomerTransactionsContract.HeaderItem header, int group) {
                    header.getTitleBinding().setValue(days.get(group).getKey());
                }

                @Override
                public void bindItem(CustomerTransactionsContract.TransactionItem row, int group, int item) {
                    Transaction transaction = days.get(group).getValue().get(item);
                    // Only TOP_UP counts as money in; every other type gets a minus sign and the
                    // negative style. For example, a top-up of 500 shows "+" followed by
                    // formatMoney(500).
                    boolean in = transaction.type == TransactionType.TOP_UP;
                    row.getIconBinding().setValue(TRANSACTION_ICONS[transaction.type.ordinal()]);
                    // Only the time of day is shown, in the default locale's short time format,
                    // because the day comes from the group header. transaction.time is taken as
                    // epoch milliseconds, as java.util.Date expects.
                    row.getDateBinding().setValue(java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date(transaction.time)));
                    row.getAmountBinding().setValue((in ? "+" : "-") + walletview.WalletViewModel.Holder.formatMoney(transaction.amount));
                    row.getAmountBinding().setAmountState(in ? AmountPresenter.State.POSITIVE : AmountPresenter.State.NEGATIVE);
                }

                @Override
                public void onEndReached() {
                    // Emitted each time the list reports reaching its end, and each emission
                    // becomes one NEXT_PAGE request.
                    transactions.events.onNext(kotlin.Unit.INSTANCE);
                }
            });
        }
    }

    /**
     * The chips' labels by TransactionType ordinal.
     */
    static final int[] FILTER_LABELS = {
            R.string.transactions_filter_any,
            R.string.transactions_filter_top_up,
            R.string.transactions_filter_payment,
            R.string.transactions_filter_fine};

    /**
     * The transactions' icons by TransactionType ordinal.
     */
    static final Integer[] TRANSACTION_ICONS = {
            R.drawable.ic_wallet,
            R.drawable.ic_plus,
            R.drawable.ic_card,
            R.drawable.ic_alert_small};
}
