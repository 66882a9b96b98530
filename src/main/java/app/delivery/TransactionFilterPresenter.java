package app.delivery;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import actions.FilterAction;
import appstate.AppEffect;
import appstate.AppState;
import ui.commands.ActionRunnable;
import combine.Combiners;
import core.PresenterHost;
import di.AppComponent;
import app.order.AppGraph;
import event.Action;
import event.ActionSink;
import filter.FilterView;
import intents.FilterEvent;
import io.reactivex.disposables.Disposable;
import mappers.ActionMappers;
import model.WalletSource;
import presenter.BasePresenter;
import remote.TransactionsService;
import repository.FilterRepository;
import transactions.TransactionType;

/**
 * Execute loading of the transactions.
 */
public class TransactionFilterPresenter extends BasePresenter<FilterView> {

    /**
     * Fixed option list sent with every SET_FILTER action; ANY comes first and is also the filter
     * used on start.
     */
    public final List<TransactionType> filterTypes = Arrays.asList(
            TransactionType.ANY,
            TransactionType.TOP_UP,
            TransactionType.PAYMENT,
            TransactionType.FINE);

    public final WalletSource order;

    public FilterRepository walletSource;
    public Disposable filterSubscription;

    public TransactionFilterPresenter(PresenterHost<AppState, AppEffect> host, WalletSource order) {
        super(host);
        this.order = order;
        this.actionMapper = ActionMappers.DEFAULT;
    }

    @Override
    public void handleEvent(Action action) {
        FilterEvent event = (FilterEvent) action;
        // Branches by ordinal, so FilterEvent.Type must keep its order.
        switch (event.type.ordinal()) {
            case 0:
                render();
                break;
            case 1: {
                TransactionType filter = (TransactionType) action.payload;
                applyFilter(filter);
                break;
            }
            case 2:
                // k/g are the shrunk stream callbacks for the loaded page and for completion
                subscriptions.addAll(
                        ((TransactionsService) walletSource.service).loadNextPage(order)
                                .k(new TransactionFilterConsumer(this, 1))
                                .g(new ActionRunnable(this))
                                .subscribe()
                );
                break;
        }
    }

    @Override
    public void onStop() {
        subscriptions.clear();
        // The filter stream is kept outside the shared set, so it is disposed separately.
        if (filterSubscription != null) {
            filterSubscription.dispose();
        }
    }

    @Override
    public void bindComponent(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        ActionSink sink = component.viewModule.actionSink();
        Objects.requireNonNull(sink, "Cannot return null from a non-@Nullable component method");
        view = new FilterView(sink);
        // The repository is created here, so handleEvent and applyFilter need bindComponent to run
        // first.
        walletSource = new FilterRepository(component.walletServiceProvider.get());
    }

    @Override
    public void onStart() {
        super.onStart();
        applyFilter(TransactionType.ANY);
    }

    /**
     * Dispatches the chosen filter, then swaps in one combined stream for it; disposing the old
     * one first keeps a stale filter from emitting.
     */
    public final void applyFilter(TransactionType filter) {
        dispatch(actionMapper.apply(FilterAction.Kind.SET_FILTER,
                new FilterAction.Payload(filterTypes, filter)));
        if (filterSubscription != null) {
            filterSubscription.dispose();
        }
        // Combines the filtered transactions with the unfiltered ones; when the filter is ANY both
        // sources observe the same query.
        filterSubscription = io.reactivex.q_2.d(
                ((TransactionsService) walletSource.service).observeTransactions(order, filter),
                ((TransactionsService) walletSource.service).observeTransactions(order, TransactionType.ANY),
                Combiners.DEFAULT
        ).subscribe(new TransactionFilterConsumer(this, 0));
    }
}
