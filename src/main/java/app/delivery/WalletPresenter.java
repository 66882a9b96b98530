package app.delivery;

import j$.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import actions.Action;
import actions.EventSource;
import analytics.Analytics;
import core.PaymentProvider;
import app.order.AppGraph;
import di.AppGraphImpl;
import hosting.PresenterHost;
import io.reactivex.q_2;
import app.map.layers.BasicLayerSupplier;
import layers.LayerResultHandler;
import app.map.layers.MapLayerModule;
import app.map.layers.RouteSegmentLayerSupplier;
import app.analytics.EventMapper;
import mappers.ResultMappers;
import merchants.Merchant;
import messages.MessageFactories;
import model.Wallet;
import passenger.AppComponent;
import passenger.AppState;
import payment.PaymentMethod;
import predicates.Filters;
import presenter.BasePresenter;
import profiles.ProfileStore;
import tracking.AppConfig;
import viewevents.WalletEvent;
import viewmessages.WalletMessage;
import wallets.WalletProvider;
import wallets.WalletStore;
import wallets.WalletStreams;
import walletview.WalletViewModel;

/**
 * Wallet screen presenter; merchants and wallets start empty so the action list can be built
 * before any data arrives.
 */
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
        this.merchants = Collections.emptyList();
        this.wallets = Collections.emptyList();
        this.backAsCross = backAsCross;
        messageFactory = MessageFactories.DEFAULT;
    }

    @Override
    public void onAction(Action event) {
        WalletEvent e2 = (WalletEvent) event;
        switch (((WalletEvent.Type) e2.type).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                selectedWallet = (Wallet) ((Optional) e2.payload).orElse(null);
                publishActions();
                break;
            case 2: {
                int DEV = AppConfig.mode;
                Analytics.logEvent("Wallet_CreateNew");
                Wallet w = (Wallet) e2.payload;
                // With no wallet given, exactly one merchant means its wallet is used directly;
                // more than one asks the user to choose; none does nothing.
                if (w == null) {
                    int size = merchants.size();
                    if (size != 1) {
                        if (size > 1) {
                            Analytics.logEvent("Wallet_Create_ChooseCompany");
                            send(messageFactory.apply(WalletMessage.Type.REQUEST_MERCHANT, merchants));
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
                // Payment methods is 0, tips is 1 and transactions history is 3; any other ordinal
                // does nothing.
                int ordinal = ((WalletMessage.ActionKind) e2.payload).ordinal();
                if (ordinal != 0){
                    if (ordinal != 1){
                        if (ordinal == 3){
                            int DEV5 = AppConfig.mode;
                            Analytics.logEvent("Wallet_TransactionsHistory");
                            MapLayerModule bus0 = transactionsFlow;
                            Wallet w5 = selectedWallet;
                            RouteSegmentLayerSupplier service2 = new RouteSegmentLayerSupplier(bus0, w5, 2);
                            LayerResultHandler logic3 = new LayerResultHandler(bus0, 9);
                            disposables.d(bus0.executor.execute(this, service2, logic3).o(EventMapper.EmptyCompletable).subscribe());
                        }
                    }else{
                        int DEV5 = AppConfig.mode;
                        Analytics.logEvent("Wallet_DefaultTip");
                        MapLayerModule bus0 = transactionsFlow;
                        BasicLayerSupplier service2 = new BasicLayerSupplier(bus0, 5);
                        LayerResultHandler logic3 = new LayerResultHandler(bus0, 10);
                        disposables.d(bus0.executor.execute(this, service2, logic3).o(EventMapper.EmptyCompletable).subscribe());
                    }
                } else {
                    int DEV6 = AppConfig.mode;
                    Analytics.logEvent("Wallet_PaymentMethods");
                    MapLayerModule bus0 = transactionsFlow;
                    BasicLayerSupplier service2 = new BasicLayerSupplier(bus0, 4);
                    LayerResultHandler logic3 = new LayerResultHandler(bus0, 7);
                    disposables.d(bus0.executor.execute(this, service2, logic3).o(EventMapper.EmptyCompletable).subscribe());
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
        send(messageFactory.apply(WalletMessage.Type.SET_BACK_AS_CROSS, !backAsCross));
        publishActions();
        // All streams are disposed with the presenter; both the merchants state and the separate
        // stream drop wallets whose id matches a session id.
        disposables.d(
                profileStore.changes().subscribe(new WalletConsumer(this, 0)),
                this.walletProvider.merchants().subscribe(new WalletConsumer(this, 1)),
                this.paymentProvider.methods().z(ResultMappers.PAYMENTS_MAPPER).subscribe(new WalletConsumer(this, 2)),
                q_2.d(this.tipState.wallets(), q_2.d(this.walletStreams.primary.observe(), this.walletStreams.secondary.observe(), RxFunctions.EXCLUDE_MATCHING), RxFunctions.MERCHANTS_STATE).subscribe(new WalletConsumer(this, 3)),
                q_2.d(this.walletStreams.primary.observe(), this.walletStreams.secondary.observe(), RxFunctions.EXCLUDE_MATCHING).subscribe(new WalletConsumer(this, 4)),
                this.tipState.wallets().q(Filters.TIP_FILTER).K(1L).z(ResultMappers.TIP_MAPPER).subscribe(new WalletConsumer(this, 5)));
    }

    public final void createWallet(Wallet w) {
        disposables.d(this.tipState.repository.create(w).subscribe(new WalletConsumer(this, 6)));
    }

    public final void activateCoupon(Wallet coupon) {
        int DEV = AppConfig.mode;
        Analytics.logEvent("Wallet_CouponActivationStart");
        MapLayerModule bus0 = this.transactionsFlow;
        {
            RouteSegmentLayerSupplier service2 = new RouteSegmentLayerSupplier(bus0, coupon, 1);
            LayerResultHandler logic3 = new LayerResultHandler(bus0, 8);
            disposables.d(bus0.executor.execute(this, service2, logic3).o(EventMapper.EmptyCompletable).subscribe());
        }
    }

    public final void publishActions() {
        String name = null;
        ArrayList items = new ArrayList();
        // The payments action shows only when there is a wallet or a payment method, labelled with
        // the default method's name if one is found.
        if (!this.wallets.isEmpty() || this.hasPayments) {
            PaymentMethod provider = this.paymentProvider.findDefault(this.wallets);
            if (provider != null) {
                name = provider.getName();
            }
            items.add(new WalletMessage.ActionItem(WalletMessage.ActionKind.PAYMENTS, name));
        }
        // The tips action is always present.
        items.add(new WalletMessage.ActionItem(WalletMessage.ActionKind.TIPS, Double.valueOf(this.tipAmount)));
        // Transactions are offered only while a wallet is selected, since the history is opened
        // for that wallet.
        if (this.selectedWallet != null) {
            items.add(new WalletMessage.ActionItem(WalletMessage.ActionKind.TRANSACTIONS, null));
        }
        send(messageFactory.apply(WalletMessage.Type.SET_ACTIONS, items));
    }

    @Override
    public void inject(AppGraph appGraph) {
        AppGraphImpl graph = (AppGraphImpl) appGraph;
        EventSource bus0 = graph.coreComponent.eventSource();
        // The injected event source must not be null; a null fails here with this message.
        Objects.requireNonNull(bus0, "Cannot return null from a non-@Nullable component method");
        WalletViewModel model = new WalletViewModel(bus0);
        this.viewModel = model;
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

        this.transactionsFlow = graph.transactionsFlowProvider.get();
    }
}
