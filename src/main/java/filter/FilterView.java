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
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        if (event.type == FilterAction.Kind.SET_FILTER) {
            FilterAction.Payload payload = (FilterAction.Payload) event.payload;
            holder.filters.setItems(payload.options);
            holder.filters.set(payload.selected);
        } else if (event.type == TransactionsViewState.Type.SHOW_TRANSACTIONS) {
            TransactionsViewState.Data data = (TransactionsViewState.Data) event.payload;
            holder.transactions.setItems(new ArrayList<>(((Map<?, ?>) data.groups).entrySet()));
            holder.filters.setVisible(data.hasFilters);
            holder.progress.setVisible(false);
        } else if (event.type == TransactionsViewState.Type.SHOW_PROGRESS) {
            holder.progress.setVisible((Boolean) event.payload);
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        return Observable.merge(
                holder.filters.events.map(type -> new FilterEvent(FilterEvent.Type.FILTER, type)),
                holder.transactions.events.map(end -> new FilterEvent(FilterEvent.Type.NEXT_PAGE, null)));
    }

    /**
     * The screen's properties: the filter chips (value: the chosen type; events: a chosen
     * type), the transaction list (events: its end was reached) and the loading state.
     */
    public static final class Holder extends StateFactory {
        public final Property filters = new Property(null);
        public final Property transactions = new Property(null);
        public final Property progress = new Property(null);

        public Holder(FilterView binder) {
            super(binder);
        }
    }
}
