/*
 * Runs the wallet screen. It keeps the merchants, wallets, selected wallet, payment presence and
 * default tip, and turns them into the action rows shown on the view. onStart posts the initial
 * rows from the default state, then subscribes six streams, each handled by a WalletConsumer with
 * its own kind. User events close the screen, select or create a wallet, start coupon activation,
 * or present the payment methods, default tip or transaction history layers through
 * transactionsFlow. onStart and the handlers use the providers and stores that inject fills.
 */
package app.delivery;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import events.Action;
import events.EventSource;
import analytics.Analytics;
import core.PaymentProvider;
import app.order.AppGraph;
import app.host.PresenterHost;
import io.reactivex.Observable;
import app.map.layers.BasicLayerSupplier;
import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;
import app.map.layers.RouteSegmentLayerSupplier;
import app.analytics.EventMapper;
import mappers.ResultMappers;
import merchants.Merchant;
import app.factory.StateFactories;
import model.Wallet;
import core.AppComponent;
import core.AppState;
import app.model.PaymentMethod;
import predicates.Filters;
import app.presenter.BasePresenter;
import profiles.ProfileStore;
import viewevents.WalletEvent;
import viewmessages.WalletMessage;
import wallets.WalletProvider;
import wallets.WalletStore;
import wallets.WalletStreams;
import walletview.WalletViewModel;

public class WalletPresenter extends BasePresenter<WalletViewModel> {
    public Collection<Merchant> merchants;
    public Collection<Wallet> wallets;
    public boolean hasPayments;
    public Wallet selectedWallet;
    public double tipAmount;
    public final boolean backAsCross;
    public MapLayerModule transactionsFlow;
    public WalletProvider walletProvider;
    public PaymentProvider paymentProvider;
    public WalletStore tipState;
    public WalletStreams walletStreams;
    public ProfileStore profileStore;

    public WalletPresenter(PresenterHost<AppState, AppComponent> presenterHost, boolean backAsCross) {
        super(presenterHost);
        // Both start empty so publishActions and the create flow can read them before any stream
        // has delivered.
        this.merchants = Collections.emptyList();
        this.wallets = Collections.emptyList();
        this.backAsCross = backAsCross;
        stateFactory = StateFactories.DEFAULT;
    }

    @Override
    public void onAction(Action event) {
        WalletEvent e2 = (WalletEvent) event;
        switch (((WalletEvent.Type) e2.type).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                // An empty Optional clears the selection, and rows are reposted so the history row
                // appears or disappears with it.
                selectedWallet = (Wallet) ((Optional) e2.payload).orElse(null);
                publishActions();
                break;
            case 2: {
                Analytics.logEvent("Wallet_CreateNew");
                Wallet w = (Wallet) e2.payload;
                // A null payload means no wallet was picked yet: one merchant uses its wallet
                // directly, several ask the view to choose, and none does nothing. For example,
                // with three merchants, REQUEST_MERCHANT is posted with all three and nothing is
                // created.
                if (w == null) {
                    int size = merchants.size();
                    if (size != 1) {
                        if (size > 1) {
                            Analytics.logEvent("Wallet_Create_ChooseCompany");
                            post(stateFactory.apply(WalletMessage.Type.REQUEST_MERCHANT, merchants));
                        }
                        return;
                    }
                    w = merchants.iterator().next().wallet;
                }
                createWallet(w);
                break;
            }
            case 3:
                Wallet w3 = (Wallet) e2.payload;
                activateCoupon(w3);
                break;
            case 4: {
                // Payment methods is 0, tips is 1 and transactions history is 2; any other ordinal
                // does nothing.
                int ordinal = ((WalletMessage.ActionKind) e2.payload).ordinal();
                if (ordinal != 0){
                    if (ordinal != 1){
                        if (ordinal == 2){
                            Analytics.logEvent("Wallet_TransactionsHistory");
                            MapLayerModule module = transactionsFlow;
                            Wallet wallet = selectedWallet;
                            RouteSegmentLayerSupplier supplier = new RouteSegmentLayerSupplier(module, wallet, 2);
                            LayerCallback callback = new LayerCallback(module, 9);
                            // The presented layer's result is mapped to an empty completable and
                            // subscribed for its side effects; the subscription is held in
                            // disposables with the others.
                            disposables.add(module.host.present(this, supplier, callback).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                        }
                    }else{
                        Analytics.logEvent("Wallet_DefaultTip");
                        MapLayerModule module = transactionsFlow;
                        BasicLayerSupplier supplier = new BasicLayerSupplier(module, 5);
                        LayerCallback callback = new LayerCallback(module, 10);
                        disposables.add(module.host.present(this, supplier, callback).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                    }
                } else {
                    Analytics.logEvent("Wallet_PaymentMethods");
                    MapLayerModule module = transactionsFlow;
                    BasicLayerSupplier supplier = new BasicLayerSupplier(module, 4);
                    LayerCallback callback = new LayerCallback(module, 7);
                    disposables.add(module.host.present(this, supplier, callback).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows are posted before the streams attach, so the first view shows only the tip row at
        // 0.0.
        post(stateFactory.apply(WalletMessage.Type.SET_BACK_AS_CROSS, backAsCross));
        publishActions();
        // Kinds 0, 1 and 2 take profile changes, merchants, and whether the payment method list is
        // non-empty. Kind 3 gets MERCHANTS_STATE built from the wallet list and whether
        // primary-minus-secondary is non-empty. Kind 4 gets that filtered list itself, and kind 5
        // only the first wallet passing TIP_FILTER, mapped by TIP_MAPPER.
        disposables.addAll(
                profileStore.changes().subscribe(new WalletConsumer(this, 0)),
                this.walletProvider.merchants().subscribe(new WalletConsumer(this, 1)),
                this.paymentProvider.methods().map(app.destination.presenter.DestinationResultMapper.NON_EMPTY_LIST).subscribe(new WalletConsumer(this, 2)),
                Observable.combineLatest(this.tipState.wallets(), Observable.combineLatest(this.walletStreams.primary.observe(), this.walletStreams.secondary.observe(), RxFunctions.EXCLUDE_MATCHING), RxFunctions.MERCHANTS_STATE).subscribe(new WalletConsumer(this, 3)),
                Observable.combineLatest(this.walletStreams.primary.observe(), this.walletStreams.secondary.observe(), RxFunctions.EXCLUDE_MATCHING).subscribe(new WalletConsumer(this, 4)),
                this.tipState.wallets().filter(Filters.TIP_FILTER).take(1L).map(ResultMappers.TIP_MAPPER).subscribe(new WalletConsumer(this, 5)));
    }

    public final void createWallet(Wallet w) {
        // The repository's result goes to WalletConsumer kind 6.
        disposables.add(this.tipState.repository.create(w).subscribe(new WalletConsumer(this, 6)));
    }

    public final void activateCoupon(Wallet coupon) {
        Analytics.logEvent("Wallet_CouponActivationStart");
        MapLayerModule module = this.transactionsFlow;
        {
            // The coupon travels in the layer supplier, and the result is handled the same way as
            // the history flow.
            RouteSegmentLayerSupplier supplier = new RouteSegmentLayerSupplier(module, coupon, 1);
            LayerCallback callback = new LayerCallback(module, 8);
            disposables.add(module.host.present(this, supplier, callback).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
        }
    }

    public final void publishActions() {
        String name = null;
        ArrayList items = new ArrayList();
        // The payments row appears when there is a wallet or a payment method; its label is the
        // default method's name, or null when none is found.
        if (!this.wallets.isEmpty() || this.hasPayments) {
            PaymentMethod provider = this.paymentProvider.findDefault(this.wallets);
            if (provider != null) {
                name = provider.getName();
            }
            items.add(new WalletMessage.ActionItem(WalletMessage.ActionKind.PAYMENTS, name));
        }
        // The tip row is always present and carries the current tipAmount boxed as a Double.
        items.add(new WalletMessage.ActionItem(WalletMessage.ActionKind.TIPS, Double.valueOf(this.tipAmount)));
        // The history row appears only with a selected wallet. For example, no wallets, no
        // payments and no selection give [TIPS]; a wallet present and selected gives [PAYMENTS,
        // TIPS, TRANSACTIONS].
        if (this.selectedWallet != null) {
            items.add(new WalletMessage.ActionItem(WalletMessage.ActionKind.TRANSACTIONS, null));
        }
        post(stateFactory.apply(WalletMessage.Type.SET_ACTIONS, items));
    }

    @Override
    public void inject(AppGraph appGraph) {
        app.order.AppComponent graph = (app.order.AppComponent) appGraph;
        EventSource bus0 = graph.coreComponent.eventSource();
        Objects.requireNonNull(bus0, "Cannot return null from a non-@Nullable component method");
        WalletViewModel model = new WalletViewModel(bus0);
        this.view = model;
        this.walletProvider = graph.walletProvider();
        PaymentProvider payments = graph.accountComponent.paymentProvider();
        Objects.requireNonNull(payments, "Cannot return null from a non-@Nullable component method");
        this.paymentProvider = payments;
        WalletStore service3 = graph.walletStore();
        this.tipState = service3;
        WalletStreams logging4 = graph.walletStreams();
        this.walletStreams = logging4;
        ProfileStore store = graph.profileStore();
        this.profileStore = store;

        // This navigator presents the payment, tip, history and coupon layers.
        this.transactionsFlow = graph.navigatorProvider.get();
    }
}
