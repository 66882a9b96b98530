/*
 * Shows a wallet's transactions filtered by type. inject builds the view and the repository, and
 * onStart then applies the ANY filter. onAction renders, switches the filter, or loads the next
 * page. applyFilter posts the filter choices and replaces its one combined subscription, which
 * merges the filtered stream with the unfiltered one and hands the pair to a TransactionsConsumer
 * of type 0. onStop disposes the page loads and that subscription.
 */
package app.delivery;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import actions.FilterAction;
import core.AppState;
import ui.commands.ActionRunnable;
import combine.Combiners;
import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import events.Action;
import events.EventSource;
import filter.FilterView;
import intents.FilterEvent;
import io.reactivex.disposables.Disposable;
import app.factory.StateFactories;
import model.Wallet;
import app.presenter.BasePresenter;
import remote.TransactionsService;
import repository.FilterRepository;
import transactions.TransactionType;

/**
 * Execute loading of the transactions.
 */
public class TransactionFilterPresenter extends BasePresenter<FilterView> {

    /**
     * Every SET_FILTER payload carries these choices, in this order.
     */
    public final List<TransactionType> filterTypes = Arrays.asList(
            TransactionType.ANY,
            TransactionType.TOP_UP,
            TransactionType.PAYMENT,
            TransactionType.FINE);

    public final Wallet order;

    public FilterRepository walletSource;
    /**
     * Holds only the subscription from the latest applyFilter. It is kept apart from disposables,
     * so it is disposed explicitly before each resubscribe and in onStop.
     */
    public Disposable filterSubscription;

    public TransactionFilterPresenter(PresenterHost<AppState, core.AppComponent> host, Wallet order) {
        super(host);
        this.order = order;
        this.stateFactory = StateFactories.DEFAULT;
    }

    @Override
    public void onAction(Action action) {
        FilterEvent event = (FilterEvent) action;
        // Ordinal 0 renders, 1 applies the filter carried as payload, and 2 loads the next page.
        // Other ordinals do nothing.
        switch (((FilterEvent.Type) event.type).ordinal()) {
            case 0:
                render();
                break;
            case 1: {
                TransactionType filter = (TransactionType) action.payload;
                applyFilter(filter);
                break;
            }
            case 2:
                // The progress shows on subscription and ActionRunnable runs on completion
                disposables.addAll(
                        ((TransactionsService) walletSource.service).loadNextPage(order)
                                .doOnSubscribe(new TransactionsConsumer(this, 1))
                                .doFinally(new ActionRunnable(this))
                                .subscribe()
                );
                break;
        }
    }

    @Override
    public void onStop() {
        disposables.clear();
        // Null until applyFilter has run once.
        if (filterSubscription != null) {
            filterSubscription.dispose();
        }
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        EventSource sink = component.coreComponent.eventSource();
        Objects.requireNonNull(sink, "Cannot return null from a non-@Nullable component method");
        view = new FilterView(sink);
        // The repository is created here, so onAction and applyFilter need inject to run
        // first.
        walletSource = new FilterRepository(component.walletServiceProvider.get());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start begins again from ANY.
        applyFilter(TransactionType.ANY);
    }

    public final void applyFilter(TransactionType filter) {
        post(stateFactory.apply(FilterAction.Kind.SET_FILTER,
                new FilterAction.Payload(filterTypes, filter)));
        // Disposing the old subscription means only the newest filter's results reach the
        // consumer.
        if (filterSubscription != null) {
            filterSubscription.dispose();
        }
        // combineLatest emits once both streams have emitted, then again on each emission of
        // either. The unfiltered stream therefore stays available alongside the filtered one.
        filterSubscription = io.reactivex.Observable.combineLatest(
                ((TransactionsService) walletSource.service).observeTransactions(order, filter),
                ((TransactionsService) walletSource.service).observeTransactions(order, TransactionType.ANY),
                Combiners.DEFAULT
        ).subscribe(new TransactionsConsumer(this, 0));
    }
}
