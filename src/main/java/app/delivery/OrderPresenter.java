/*
 * Runs the home order screen. Construction and onStart set up the route stack, trade model, side
 * menu, active-order helper and map camera, and onStart subscribes the model's order, route,
 * policy, wallet, card, pricing and location streams to DeliveryStateConsumer instances kept in
 * disposables, while onStop tears this down and empties the route stack. onAction branches on the
 * LocationPolicyAction kind and mostly opens screens through the ScreenRouter guard, with matching
 * errors completing silently. Starting a route resets the stack, pushes a pickup and an optional
 * destination, then runs a SequentialFlow of registration steps; onFlowFinished, called when that
 * flow ends, opens the route screen. On view attach, a location policy gate decides whether
 * calculateEstimatePrice runs at once or only after action 8.
 */
package app.delivery;

import com.lanviren.core.log.Logger;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import vh.AccountType;
import vh.PickupSettings;

import zd.Product;
import zd.Restriction;
import zd.RouteCallback;

public class OrderPresenter extends app.presenter.BasePresenter<uj.OrderViewModel> implements di.FlowHost {
    public ni.LocationSource locationSource;
    public app.order2.CardStore cardStore;
    public app.wiring.LocationPolicy locationPolicy;
    public sa.Holder routeProvider;
    public app.order2.AppSettings appSettings;
    public ji.OrderInteractor orderInteractor;
    public ji.OrderPolicy orderPolicy;
    public app.onboarding.OnboardingStore orderTracker;
    public fi.Pricing orderPricing;
    public app.map.layers.ScreenRouter mapLayers;
    public trade.screens.TradeModel tradeModel;
    public List<ub.Dropoff> dropoffOptions;
    public boolean hasLocationPolicy;
    /**
     * When set, breakPolicyAndGoTo uses it as the pickup location instead of the stack's default
     * item; the preorder path never reads it.
     */
    public model.PickupTimestamp pendingRoute;
    public di.Flow activeFlow;
    /**
     * When set, both route starts only dispatch NOTIFY_PROFILE_RESTRICTED, and no registration
     * flow runs.
     */
    public Restriction restrictedProfile;
    /**
     * The next location update (action 7) runs this once, then clears it.
     */
    public Runnable pendingAction;
    public yh.ActiveOrder preorderRequest;
    public Product selectedOrder;
    /**
     * This chooses the preorder path for actions 5 and 6.
     */
    public boolean isPreorder;
    public boolean locationRequested;
    /**
     * Both subjects start at false, so the menu combineLatest in onStart emits as soon as it is
     * subscribed.
     */
    public final BehaviorSubject<Boolean> restrictedSubject;
    public final BehaviorSubject<Boolean> sideMenuSubject;
    public final oh.RouteState routeSubscriptions;
    public final ah.PresenterHelper presenterHelper;
    public final app.wallet.menu.WalletPresenter passengerSideMenu;
    public final location.LocationAccess priceCalculator;
    public final tg.RouteStack routeStack;
    public final sh.RouteHandler routeHandler;
    /**
     * This is the menu subscription, rebuilt by each onStart and disposed by onStop.
     */
    public Disposable subscriptions;

    /**
     * The home screen's context over the host: the map, the location, the side menu.
     */
    public final xa.HostContext<yh.OrderModel, yh.OrderEvent> host;

    /**
     * The host context is built first because the location calculator, route stack and route
     * handler all take parts of it. The trade model comes last since it needs the route stack.
     */
    public OrderPresenter(app.host.PresenterHost<core.AppState, core.AppComponent> host) {
        super(host);
        this.host = new xa.HostContext<>(host);
        Boolean initial = Boolean.FALSE;
        restrictedSubject = BehaviorSubject.createDefault(initial);
        sideMenuSubject = BehaviorSubject.createDefault(initial);
        routeSubscriptions = new oh.RouteState();
        presenterHelper = new ah.PresenterHelper(this);
        passengerSideMenu = new app.wallet.menu.WalletPresenter(host, this);
        priceCalculator = new location.LocationAccess(this.host.locationProvider(), this.host.permissionProvider(),
                this.host.settingsProvider(), true, true);
        xa.HostContext<yh.OrderModel, yh.OrderEvent> hostContext = this.host;
        bb.Model model = (yh.OrderModel) getModel();
        // stateFactory is set before anything can dispatch through it, and the camera moves to the
        // last or default location right away.
        stateFactory = md.ViewActions.FACTORY;
        prepareOpsInteraction();
        wb.AddressFormatter formatter = hostContext.addressFormatter;
        routeStack = new tg.RouteStack(formatter, model);
        wa.MapController mapController = hostContext.mapController();
        routeHandler = new sh.RouteHandler(mapController, hostContext.mapEvents, new RouteCallback(this), model.timeSource);
        routeHandler.trackingMode = ((app.order.AppComponent) ((yh.OrderModel) getModel()).component).trackingMode();
        routeHandler.setVisible(false);
        initTradeModel();
    }

    @Override
    public void onAction(events.Action a) {
        events.Action action = (actions.LocationPolicyAction) a;
        // The kind's ordinal picks the branch, so reordering the Kind enum changes which case
        // runs. Any ordinal above 9 is ignored.
        switch (((actions.LocationPolicyAction.Kind) action.type).ordinal()) {
            case 0:
                // EXIT is set before closing so that getTransition returns the system default
                // transition for this exit.
                mode = app.presenter.BasePresenter.Mode.EXIT;
                close();
                break;
            case 1:
                {
                    int level = yg.EventTracking.LEVEL;
                    analytics.Analytics.logEvent("Wallet_BalanceButton_Tap");
                    // Any non-null stored value for this key means onboarding was seen, and the
                    // wallet opens at once. A missing key runs onboarding through the router guard
                    // first.
                    if (orderTracker.preferences.getString("ONBOARDING_WALLET_KEY", null) != null) {
                        Disposable[] newDisposables = {mapLayers.openWallet(this).subscribe()};
                        disposables.addAll(newDisposables);
                        break;
                    }
                    // show the wallet onboarding first, then open the wallet
                    Disposable[] newDisposables = new Disposable[1];
                    app.map.layers.ScreenRouter router = mapLayers;
                    app.map.layers.RouterAction showOnboarding = new app.map.layers.RouterAction(router, 2);
                    app.map.layers.RouterFallback fallback = new app.map.layers.RouterFallback(router, 5);
                    // Errors that IGNORE accepts complete the chain instead of failing it, so
                    // WalletOnboardingAction(0) and opening the wallet still follow.
                    newDisposables[0] = router.guard.run(this, showOnboarding, fallback).onErrorComplete(app.analytics.CompletableErrors.IGNORE)
                            .doOnComplete(new WalletOnboardingAction(this, 0)).andThen(mapLayers.openWallet(this)).subscribe();
                    disposables.addAll(newDisposables);
                    break;
                }
            case 2:
                {
                    int level = yg.EventTracking.LEVEL;
                    analytics.Analytics.logEvent("Wallet_BalanceButton_Tap");
                    Disposable[] newDisposables = new Disposable[1];
                    app.map.layers.ScreenRouter router = mapLayers;
                    // This logs the same event as case 1 but opens the product screen for
                    // selectedOrder.
                    Product product = selectedOrder;
                    app.map.layers.ProductAction productAction = new app.map.layers.ProductAction(router, product, 0);
                    app.map.layers.RouterFallback fallback = new app.map.layers.RouterFallback(router, 1);
                    newDisposables[0] = router.guard.run(this, productAction, fallback).onErrorComplete(app.analytics.CompletableErrors.IGNORE).subscribe();
                    disposables.addAll(newDisposables);
                    break;
                }
            case 3:
                {
                    int level = yg.EventTracking.LEVEL;
                    analytics.Analytics.logEvent("Oder_PreorderClick");
                    breakPolicyAndGoToPreorder(null);
                    break;
                }
            case 4:
                {
                    Disposable[] newDisposables = new Disposable[1];
                    app.map.layers.ScreenRouter router = mapLayers;
                    // This is null when the account has no default product.
                    List<Product> products = getOrderPassengerSet();
                    app.map.layers.ProductListAction productsAction = new app.map.layers.ProductListAction(router, products, 0);
                    app.map.layers.RouterFallback fallback = new app.map.layers.RouterFallback(router, 2);
                    newDisposables[0] = router.guard.run(this, productsAction, fallback).onErrorComplete(app.analytics.CompletableErrors.IGNORE).subscribe();
                    disposables.addAll(newDisposables);
                    break;
                }
            case 5:
                {
                    // isPreorder decides both the event name and which flow starts; neither flow
                    // gets a destination here.
                    if (isPreorder) {
                        int level = yg.EventTracking.LEVEL;
                        analytics.Analytics.logEvent("Oder_PreorderClick");
                        breakPolicyAndGoToPreorder(null);
                        break;
                    }
                    int level = yg.EventTracking.LEVEL;
                    analytics.Analytics.logEvent("Order_WhereyougoClick");
                    breakPolicyAndGoTo(null);
                    break;
                }
            case 6:
                {
                    // The payload is an index into dropoffOptions. For example, 1 picks the second
                    // option, whose place becomes the destination pushed above the pickup. An
                    // index out of range throws.
                    int index = (Integer) action.payload;
                    int level = yg.EventTracking.LEVEL;
                    analytics.Analytics.logEvent("Order_DropoffPredefinedClick", new ab.IndexParams(index, 2));
                    model.Place place = dropoffOptions.get(index).location;
                    tg.RouteItem item = routeStack.itemFor(place);
                    if (isPreorder) {
                        breakPolicyAndGoToPreorder(item);
                        break;
                    }
                    breakPolicyAndGoTo(item);
                    break;
                }
            case 7:
                {
                    // The update reaches the location calculator before any pending action runs,
                    // so that action sees the new state.
                    priceCalculator.handleUpdate((location.LocationAccess.Update) action.payload, false);
                    Runnable runnable = pendingAction;
                    if (runnable != null) {
                        runnable.run();
                        pendingAction = null;
                    }
                    break;
                }
            case 8:
                // The acceptance is stored, then the estimate that was held back when the notice
                // was shown starts.
                locationPolicy.preferences.put("locationPolicyAccepted", true);
                calculateEstimatePrice();
                break;
            case 9:
                {
                    dispatch(new aj.OrderViewAction(aj.OrderViewAction.Type.SHOW_PROGRESS, Boolean.TRUE));
                    // Progress is shown first. The request is built from the current waypoints,
                    // and the pickup check from the current pickup.
                    zd.RouteRequest request = ce.RouteMapper.toRequest(routeSubscriptions.waypoints);
                    Disposable[] newDisposables = new Disposable[1];
                    Maybe estimate = ((ui.EstimateApi) routeProvider.value).estimate(request);
                    zd.DefaultEstimate defaultEstimate = new zd.DefaultEstimate(request);
                    // MaybeToSingle emits DefaultEstimate when the estimate Maybe completes empty,
                    // so the zip gets a value from this side unless the call fails.
                    Single estimateOrDefault = RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.maybe.MaybeToSingle<>(estimate,
                            defaultEstimate));
                    Single pickupCheck = ((yh.OrderModel) getModel()).request(new vh.PickupQuery(routeSubscriptions.pickup))
                            .map(app.analytics.SingleMappers.TO_ROUTE);
                    OrderPresenterFunctions zipper = OrderPresenterFunctions.ESTIMATE_PAIR;
                    Objects.requireNonNull(estimateOrDefault, "source1 is null");
                    Objects.requireNonNull(pickupCheck, "source2 is null");
                    // estimate and pickup check run together
                    Single zipped = Single.zip(estimateOrDefault, pickupCheck, zipper);
                    WalletOnboardingAction handler = new WalletOnboardingAction(this, 1);
                    // doFinally runs its handler once, after success, error or disposal. Results
                    // go to consumer 15 and errors to consumer 16.
                    newDisposables[0] = RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.single.SingleDoFinally<>(zipped, handler))
                            .subscribe(new DeliveryStateConsumer(this, 15), new DeliveryStateConsumer(this, 16));
                    disposables.addAll(newDisposables);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        // Teardown runs in this order: menu subscription, trade model (nulled so that onStart
        // rebuilds it), route handler, route stack, side menu and helper subscriptions, then the
        // base class.
        subscriptions.dispose();
        tradeModel.stop();
        tradeModel = null;
        routeHandler.release();
        tg.ItemStack stack = routeStack;
        // Items are removed from the top down; for example, three items go at index 2, then 1,
        // then 0.
        while (stack.size() > 0) {
            stack.removeAt(stack.size() - 1);
        }
        passengerSideMenu.release();
        presenterHelper.disposables.clear();
        super.onStop();
    }

    /**
     * Each start subscribes the side-menu and restriction subjects, through combineLatest,
     * distinctUntilChanged and MENU_FILTER, into consumer 1. It then restores the trade model,
     * side menu, active orders, camera and tracker before subscribing the model's streams and
     * binding the view.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The menu subscription and the trade model are built on each start, since onStop drops
        // them.
        subscriptions = Observable.combineLatest(sideMenuSubject, restrictedSubject, app.order2.CombineFunctions.MENU_STATE).distinctUntilChanged()
                .filter(OrderPresenterFunctions.MENU_FILTER).subscribe(new DeliveryStateConsumer(this, 1));
        if (tradeModel == null) {
            initTradeModel();
        }
        xa.HostContext hostContext = host;
        yh.OrderModel model = (yh.OrderModel) getModel();
        hostContext.attachSideMenu(passengerSideMenu.createMenu());
        ah.PresenterHelper helper = this.presenterHelper;
        yh.OrderModel helperModel = helper.presenter.getModel();
        // The iterator must be an sg.ObservableList.Iter or the cast throws, and its hasMore
        // field, not hasNext, ends the loop.
        Iterator<yh.ActiveOrder> iterator = helperModel.activeOrders.iterator();
        while (true) {
            sg.ObservableList.Iter orders = (sg.ObservableList.Iter) iterator;
            if (!orders.hasMore) {
                break;
            }
            helper.addOrder((yh.ActiveOrder) orders.next());
        }
        // Active orders already present are added before started is set and before the change
        // streams are subscribed; refresh then runs over the whole set.
        helper.started = true;
        helper.disposables.addAll(helperModel.ordersChanges.subscribe(new ah.PresenterHelperConsumer(helper, 0)),
                helperModel.orderAdded.subscribe(new ah.PresenterHelperConsumer(helper, 1)),
                helperModel.orderRemoved.subscribe(new ah.PresenterHelperConsumer(helper, 2)));
        helper.refresh();
        prepareOpsInteraction();
        // The flag is checked first and set before start, so a repeated onStart does not start the
        // tracker twice.
        sh.Tracker tracker = routeHandler.tracker;
        if (!tracker.started) {
            tracker.started = true;
            tracker.start();
        }
        // SHOW_DEMO_VIEW is dispatched with true only for DEMO accounts, and the add-card hint is
        // checked on every start.
        boolean demoAccount = ((vh.Account) ((yh.OrderModel) getModel()).account).type == AccountType.DEMO;
        aj.OrderViewAction.Type demoType = aj.OrderViewAction.Type.SHOW_DEMO_VIEW;
        Boolean demoValue = demoAccount;
        dispatch(stateFactory.apply(demoType, demoValue));
        checkPaymentCards();
        wb.Toolbar toolbarState = hostContext.toolbar;
        ce.TimeSource viewModelState = model.timeSource;
        // There are thirteen slots, filled 0 to 12 and added in one call, so a new subscription
        // here needs a larger array.
        Disposable[] newDisposables = new Disposable[13];
        newDisposables[0] = ((fi.PricingSource) orderPricing.source).provider.client.pricing()
                .map(app.destination.presenter.PricingMappers.TO_PRICE).subscribe(new DeliveryStateConsumer(this, 2));
        newDisposables[1] = model.ordersChanges.subscribe(new DeliveryStateConsumer(this, 9));
        newDisposables[2] = model.orderAdded.subscribe(new DeliveryStateConsumer(this, 12));
        newDisposables[3] = model.policyChanges.subscribe(new DeliveryStateConsumer(this, 13));
        newDisposables[4] = model.routeChanges.subscribe(new DeliveryStateConsumer(this, 14));
        // Route changes that pass OwnerPredicate(0) and differ in ROUTE_KEY feed switchMap, which
        // drops the previous inner stream on each new key. Values are ignored and errors are
        // logged.
        Observable routeUpdates = model.routeChanges.filter(new OwnerPredicate(this, 0)).distinctUntilChanged(z3.Operators.ROUTE_KEY)
                .switchMap(new app.analytics.RouteMapper(toolbarState, viewModelState));
        Consumer<Object> ignore = Functions.emptyConsumer();
        Logger logger = this.logger;
        newDisposables[5] = routeUpdates.subscribe(ignore, new app.tracking.LogErrorConsumer(logger, 21));
        // The same route stream, filtered by the other predicate, is deduplicated by
        // REGISTRATION_KEY, and its results go to consumer 3.
        newDisposables[6] = model.routeChanges.filter(new OwnerPredicate(this, 1)).distinctUntilChanged(z3.Operators.REGISTRATION_KEY)
                .switchMap(new app.analytics.BoundFunction(this)).subscribe(new DeliveryStateConsumer(this, 3));
        newDisposables[7] = ((yh.OrderModel) getModel()).walletChanges.distinctUntilChanged().subscribe(new DeliveryStateConsumer(this, 4));
        newDisposables[8] = sideMenuSubject.subscribe(new DeliveryStateConsumer(this, 5));
        // Changed and removed cards share consumer 6; added cards are not followed here.
        newDisposables[9] = Observable.merge(cardStore.cards.observeChanged(), cardStore.cards.observeRemoved())
                .subscribe(new DeliveryStateConsumer(this, 6));
        Observable policyUpdates = model.policyChanges.map(ff.PolicyMapper.INSTANCE);
        ni.LocationSource source = locationSource;
        Observable locations = source.observe(new lb.LocationQuery(source));
        DeliveryStateConsumer locationConsumer = new DeliveryStateConsumer(this, 7);
        io.reactivex.functions.Action noAction = Functions.EMPTY_ACTION;
        // Each location reaches consumer 7 through doOnNext before combining. Consumer 8 gets a
        // value only once both the policy and the location stream have emitted, then again on each
        // later value of either.
        newDisposables[10] = Observable.combineLatest(policyUpdates, locations.doOnNext(locationConsumer),
                app.order2.CombineFunctions.POLICY_STATE).subscribe(new DeliveryStateConsumer(this, 8));
        ji.OrderInteractor interactor = orderInteractor;
        // Mapped repository values are combined with the order policy into consumer 10. The same
        // repository, mapped by ORDER_MAPPER, feeds consumer 11 separately.
        newDisposables[11] = Observable.combineLatest(interactor.repository.observe().map(new OrderInteractorMapper(interactor)),
                orderPolicy.observe(), OrderPresenterFunctions.ORDER_STATE).subscribe(new DeliveryStateConsumer(this, 10));
        newDisposables[12] = orderInteractor.repository.observe().map(OrderInteractorFunctions.ORDER_MAPPER)
                .subscribe(new DeliveryStateConsumer(this, 11));
        disposables.addAll(newDisposables);
        view.bind((cc.ViewListener<uj.OrderMapView>) (cc.ViewListener) new cc.ViewListener() {
            @Override
            public void onDetached(Object view) {
                // On detach the context is released, this listener is removed, and the route
                // handler and side menu are given null views.
                hostContext.release();
                hostContext.removeListener(this);
                OrderPresenter.this.routeHandler.attachView(null);
                OrderPresenter.this.passengerSideMenu.attachView(null);
            }

            @Override
            public void onAttached(Object view) {
                uj.OrderMapView osmView = (uj.OrderMapView) view;
                app.presenter.BasePresenter<?> presenter = OrderPresenter.this;
                presenter.trace("getPassengerSideMenuView");
                app.view.SideMenuPresenter sideMenuView = osmView.getSideMenuView();
                OrderPresenter.this.passengerSideMenu.attachView(sideMenuView);
                OrderPresenter.this.routeHandler.attachView(osmView);
                xa.HostContext context = hostContext;
                // lockCount counts attaches. Only the first, from 0, makes the context its own
                // listener and resets the camera; for example, a second attach finds 1 and skips
                // this.
                if (context.lockCount == 0) {
                    context.setListener(context, false);
                    context.mapCamera.reset();
                }
                context.lockCount++;
                hostContext.setListener(this, true);
                OrderPresenter orderPresenter = OrderPresenter.this;
                app.wiring.LocationPolicy locationPolicy = orderPresenter.locationPolicy;
                // When both policy checks pass, the location policy notice is shown and the
                // estimate is held back. Action 8 stores the acceptance and then runs the
                // estimate.
                if (locationPolicy.notAccepted() && locationPolicy.locationNotGranted()) {
                    aj.OrderViewAction.Type policyType = aj.OrderViewAction.Type.SHOW_LOCATION_POLICY_NOTIFICATION;
                    String policyText = orderPresenter.host.appConfig.locationPolicyText.get();
                    orderPresenter.dispatch(orderPresenter.stateFactory.apply(policyType, policyText));
                } else {
                    orderPresenter.calculateEstimatePrice();
                }
            }
        });
    }

    @Override
    public void onSystemEvent(app.wiring.SystemEvent.Type type) {
        app.lookup.TimedModel model = tradeModel;
        if (model != null) {
            if (type == app.wiring.SystemEvent.Type.TIMEZONE) {
                // keep the scheduled time when the device time zone changes
                Long scheduled = common.Values.get(model.scheduledTime);
                // Zero means no time is booked, so only a positive time is shifted.
                if (scheduled > 0L) {
                    long shifted = ce.TimeZones.shift(scheduled, model.timezoneOffset);
                    app.region.Value<Long> scheduledTime = model.scheduledTime;
                    Long shiftedValue = shifted;
                    ((dg.MutableValue) scheduledTime).set(shiftedValue);
                }
                // The offset is updated only after the shift, which must use the old offset.
                model.timezoneOffset = app.util.Clock.offset();
            }
        }
    }

    @Override
    public void inject(app.order.AppGraph component) {
        app.order.AppComponent di = (app.order.AppComponent) component;
        events.EventSource viewFactory = di.core.eventSource();
        Objects.requireNonNull(viewFactory, "Cannot return null from a non-@Nullable component method");
        view = new uj.OrderViewModel(viewFactory);
        locationSource = di.locationSource();
        app.order2.CardStore store = di.app.cardStore();
        Objects.requireNonNull(store, "Cannot return null from a non-@Nullable component method");
        cardStore = store;
        hb.Preferences preferences = di.core.preferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        app.wiring.Permissions permissions = di.core.permissions();
        Objects.requireNonNull(permissions, "Cannot return null from a non-@Nullable component method");
        locationPolicy = new app.wiring.LocationPolicy(preferences, permissions);
        ui.EstimateApi estimateApi = di.estimateApiProvider.get();
        routeProvider = new sa.Holder(estimateApi);
        app.order2.AppSettings settings = di.app.appSettings();
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
        appSettings = settings;
        orderInteractor = di.orderInteractor();
        orderPolicy = di.orderPolicy();
        hb.Preferences onboardingPreferences = di.core.preferences();
        Objects.requireNonNull(onboardingPreferences, "Cannot return null from a non-@Nullable component method");
        orderTracker = new app.onboarding.OnboardingStore(onboardingPreferences);
        // The pricing chain wraps the API client so that onStart can reach pricing() through
        // orderPricing's source.
        cl.ApiClient client = di.apiClientProvider.get();
        el.ClientProvider clientProvider = new el.ClientProvider(client, 0);
        fi.PricingSource pricingSource = new fi.PricingSource(clientProvider);
        orderPricing = new fi.Pricing(pricingSource);
        mapLayers = di.screenRouterProvider.get();
    }

    public final void breakPolicyAndGoTo(tg.RouteItem c) {
        resetRoute();
        // The pickup sits at the bottom of the stack: the pending location item if one is set,
        // otherwise the stack's default item. The optional destination goes above it.
        if (pendingRoute != null) {
            xa.HostContext<yh.OrderModel, yh.OrderEvent> hostContext = host;
            wa.MapController mapController = hostContext.mapController();
            ce.TimeSource timeSource = hostContext.timeSource;
            wb.AddressFormatter formatter = hostContext.addressFormatter;
            tg.LocationItem a = new tg.LocationItem(routeStack, mapController, timeSource, formatter);
            a.setLocation(pendingRoute, true);
            routeStack.push(a);
        } else {
            tg.RouteStack stack = routeStack;
            stack.push(stack.defaultItem());
        }
        if (c != null) {
            routeStack.push(c);
        }
        Restriction restriction = restrictedProfile;
        // A restricted profile stops here with a notification, and no flow starts.
        if (restriction != null) {
            aj.OrderViewAction.Type type = aj.OrderViewAction.Type.NOTIFY_PROFILE_RESTRICTED;
            dispatch(stateFactory.apply(type, restriction));
        } else {
            BehaviorSubject<Boolean> subject = restrictedSubject;
            // The flow reports to restrictedSubject through SubjectConsumer type 0, and its five
            // steps run in the order added. activeFlow is set before start, and onFlowFinished
            // opens the route.
            SubjectConsumer updater = new SubjectConsumer(subject, 0);
            di.SequentialFlow flow = new di.SequentialFlow(updater);
            flow.addStep(new di.RegisterPhoneStep(this, this, true));
            flow.addStep(new di.RegisterFingerprintStep(this, this));
            flow.addStep(new di.AddFingerprintStep(this, this));
            flow.addStep(new di.LocationPolicyStep(this, this));
            flow.addStep(new di.CardStep(this, this));
            flow.build();
            activeFlow = flow;
            flow.start();
        }
    }

    /**
     * Unlike breakPolicyAndGoTo, the pickup here is always the default item and pendingRoute is
     * not used. The flow adds InitStep and AddPhoneStep, registers the phone with false, has seven
     * steps in all, and reports through SubjectConsumer type 1.
     */
    public final void breakPolicyAndGoToPreorder(tg.RouteItem c) {
        resetRoute();
        tg.RouteStack stack = routeStack;
        stack.push(stack.defaultItem());
        if (c != null) {
            routeStack.push(c);
        }
        Restriction restriction = restrictedProfile;
        if (restriction != null) {
            aj.OrderViewAction.Type type = aj.OrderViewAction.Type.NOTIFY_PROFILE_RESTRICTED;
            dispatch(stateFactory.apply(type, restriction));
        } else {
            BehaviorSubject<Boolean> subject = restrictedSubject;
            SubjectConsumer updater = new SubjectConsumer(subject, 1);
            di.SequentialFlow flow = new di.SequentialFlow(updater);
            flow.addStep(new di.InitStep(this, this));
            flow.addStep(new di.RegisterPhoneStep(this, this, false));
            flow.addStep(new di.AddPhoneStep(this, this));
            flow.addStep(new di.RegisterFingerprintStep(this, this));
            flow.addStep(new di.AddFingerprintStep(this, this));
            flow.addStep(new di.LocationPolicyStep(this, this));
            flow.addStep(new di.CardStep(this, this));
            flow.build();
            activeFlow = flow;
            flow.start();
        }
    }

    public final List<Product> getOrderPassengerSet() {
        // Returns a one-item list holding the account's default product, or null when there is
        // none; callers pass that null on.
        Product order = ((vh.Account) ((yh.OrderModel) getModel()).account).defaultProduct;
        return order != null ? Collections.singletonList(order) : null;
    }

    public final void prepareOpsInteraction() {
        bb.Model model = (yh.OrderModel) getModel();
        model.PickupTimestamp lastClosestEdge = model.lastLocation;
        // The camera uses the last known location, falls back to the pickup settings' default, and
        // stays where it is when both are null.
        if (lastClosestEdge == null) {
            lastClosestEdge = ((PickupSettings) model.pickupSettings).defaultLocation;
        }
        if (lastClosestEdge != null) {
            host.mapCamera.moveTo(lastClosestEdge, true);
        }
    }

    public final void initTradeModel() {
        // The new model is stored before start(null) runs. The constructor, onStart after onStop,
        // and resetRoute all rebuild it this way.
        xa.HostContext<yh.OrderModel, yh.OrderEvent> hostContext = host;
        (tradeModel = new trade.screens.TradeModel(hostContext.dispatcher, hostContext.toolbar, routeStack, (yh.OrderModel) getModel()))
                .start(null);
    }

    public final void resetRoute() {
        // This needs a non-null tradeModel, as after construction or onStart; after onStop it is
        // null. The old model stops before the stack is emptied, and a fresh one starts on the
        // empty stack.
        tradeModel.stop();
        tg.ItemStack stack = routeStack;
        while (stack.size() > 0) {
            stack.removeAt(stack.size() - 1);
        }
        initTradeModel();
    }

    public final void changePreorder(zk.Schedule eta) {
        Disposable[] newDisposables = new Disposable[1];
        app.map.layers.ScreenRouter router = mapLayers;
        // The schedule screen opens through the router guard with the new time, and matching
        // errors complete silently.
        jb.ScheduleAction scheduleAction = new jb.ScheduleAction(router, eta);
        app.map.layers.RouterFallback fallback = new app.map.layers.RouterFallback(router, 3);
        newDisposables[0] = router.guard.run(this, scheduleAction, fallback).onErrorComplete(app.analytics.CompletableErrors.IGNORE).subscribe();
        disposables.addAll(newDisposables);
    }

    public final void calculateEstimatePrice() {
        Disposable[] newDisposables = new Disposable[1];
        location.LocationAccess calculator = this.priceCalculator;
        Observable locationUpdates = host.locationUpdates;
        // Valid location updates pass through the calculator, and its current location is merged
        // in; each result goes to consumer 0. Each call adds a further subscription to
        // disposables.
        Observable validLocations = locationUpdates.filter(app.mapping.LocationFilters.VALID_LOCATION).flatMapMaybe(new app.analytics.BoundFunction(calculator));
        Maybe currentLocation = calculator.current();
        Objects.requireNonNull(currentLocation, "other is null");
        newDisposables[0] = RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableMergeWithMaybe<>(validLocations,
                currentLocation)).subscribe(new DeliveryStateConsumer(this, 0));
        disposables.addAll(newDisposables);
    }

    public final void checkPaymentCards() {
        // A card is asked for only when no payment is set and the payment rules require one for
        // the default product list, which may be null. When a payment is set, the rules are not
        // consulted.
        boolean needCard = !cardStore.isPaymentSet() ? ce.PaymentRules.requiresCard(getOrderPassengerSet()) : false;
        aj.OrderViewAction.Type type = aj.OrderViewAction.Type.SHOW_ADD_CARD_MESSAGE;
        Boolean needCardValue = needCard;
        dispatch(stateFactory.apply(type, needCardValue));
    }

    @Override
    public app.presenter.BasePresenter<?> getParentPresenter() {
        return super.getParentPresenter();
    }

    /**
     * The registration flow before a route is done: the route starts on the address search, as an
     * order for later when the flow made it one.
     */
    @Override
    public void onFlowFinished(di.Flow flow) {
        // A missing trade model counts as not a preorder.
        boolean preorder = tradeModel != null && tradeModel.preorder;
        if (preorder && common.Values.get(tradeModel.scheduledTime) == 0L) {
            // An order for later asks for its pickup time first; the route starts once a time is
            // booked, and not when the user leaves the pickup time screen without one.
            trade.screens.TradeModel model = tradeModel;
            // model holds the trade model read above, so the deferred check reads that same model
            // even if the field is replaced or nulled before the screen closes.
            app.booking.BookingClock clock = new app.booking.BookingClock(getModel().clock);
            // The picked time is booked through changePreorder. defer reads scheduledTime only
            // after the pickup screen completes, so a time booked there decides whether the route
            // opens.
            disposables.add(mapLayers.openPickupTime(this, clock, time -> changePreorder(new zk.Schedule(time)))
                    .andThen(io.reactivex.Completable.defer(() -> common.Values.get(model.scheduledTime) > 0L
                            ? mapLayers.openRoute(this, routeStack, true) : io.reactivex.Completable.complete()))
                    .onErrorComplete(app.analytics.CompletableErrors.IGNORE).subscribe());
            return;
        }
        // With no pickup time pending, the route opens straight away and is passed the preorder
        // flag.
        disposables.add(mapLayers.openRoute(this, routeStack, preorder).onErrorComplete(app.analytics.CompletableErrors.IGNORE).subscribe());
    }

    /**
     * The app's model: its state, which holds the orders, the account and their change streams.
     */
    public final core.AppState getModel() {
        return (core.AppState) getActor();
    }

    /**
     * Brings the side menu's header up to date.
     */
    public final void updateSideMenu() {
        passengerSideMenu.refreshHeader();
    }

    /**
     * The saved cards changed: the add-card hint is checked again.
     */
    public final void refreshOrders() {
        checkPaymentCards();
    }

    /**
     * The orders changed: the orders in progress are read again.
     */
    public final void reload() {
        presenterHelper.refresh();
    }

    /**
     * Opens a delivery partner's page in the app.
     */
    public final void openDeliveryPage(webbrowser.WebItem request) {
        disposables.add(mapLayers.openPage(this, request).onErrorComplete(app.analytics.CompletableErrors.IGNORE).subscribe());
    }

    @Override
    public framework.LayoutDirectional.Transition getTransition() {
        // EXIT is set by action 0 before closing; every other mode leaves right to left.
        if (this.mode == app.presenter.BasePresenter.Mode.EXIT) {
            return framework.LayoutDirectional.Transition.DEFAULT_SYSTEM;
        }
        return framework.LayoutDirectional.Transition.RIGHT_TO_LEFT;
    }
}
