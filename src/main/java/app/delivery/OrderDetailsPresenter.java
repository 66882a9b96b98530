/*
 * Runs the order summary screen. It turns the view's step actions into navigation pages, analytics
 * events and payment checks, and keeps the service class list, the payment choice and the stops in
 * step with the shared trip view model. inject must run before onAttach, because it sets the
 * interactors, repositories and map module that the subscriptions and actions use. onAttach
 * subscribes to the trip, loader, card and option streams and routes each update into an
 * OrderUpdateConsumer chosen by a numeric code. Choosing a class rewrites selectionState, the
 * trip's payment methods and the preferred cards, then redraws the classes and options; ordering
 * passes through proceedWithPayment before finishOrder completes the flow.
 */
package app.delivery;

import com.lanviren.core.log.Logger;

import navigation.FlowHost;

import java.util.Comparator;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import config.ConfigState;
import config.FeeEntry;
import config.FeeType;
import config.PartnerTariff;
import config.PartnerTariffDetails;
import config.TransactionFee;
import config.VehicleClass;

import model.AnalyticsParam;
import model.OptionPrice;
import model.PaymentMethod;
import model.PriceEstimate;
import model.Tariff;
import model.Waypoint;

import action.Action;
import analytics.Analytics;
import analytics.CountParam;
import core.AppComponent;
import core.AppState;
import base.BasePresenter;
import choices.OptionSelection;
import collect.Filtering;
import contract.OrderDetailsContract;
import app.destination.presenter.RouteRequest;
import eta.EtaLayerSupplier;
import events.EventDefaults;
import app.repository.ValueExtractor;
import filters.Predicates;
import injection.ResultFilters;
import interactor.AuthInteractor;
import interactor.ListSupplier;
import interactor.LoaderSupplier;
import app.map.layers.BasicLayerSupplier;
import layers.EstimateLayerSupplier;
import layers.LayerErrorHandler;
import layers.LayerResultHandler;
import app.map.layers.MapLayerModule;
import layers.PaymentLayerSupplier;
import app.map.layers.RouteSegmentLayerSupplier;
import app.map.layers.StyledLayerSupplier;
import layout.ViewContext;
import mapping.OptionLookup;
import mappers.Mappers;
import app.analytics.EventMapper;
import app.analytics.ValueMapper;
import mappers.ServiceClassSelectionUpdate;
import optionmodel.Option;
import optionmodel.OptionGroup;
import orderutil.OrderUtils;
import payment.PaymentState;
import presentation.ActionFactories;
import presentation.ServiceOptionsInfo;
import presenter.FunctionWrapper;
import presenter.PresenterHost;
import priority.PickupErrorUtils;
import repository.CardSourceRepository;
import app.order2.OrderRepository;
import repository.RxFunctions;
import rx.ForwardingConsumer;
import select.Selectors;
import selection.SelectionState;
import serviceclass.Location;
import serviceclass.ServiceClassUtils;
import serviceoptions.ServiceOptionsManager;
import state.ServiceClassExtra;
import steps.OrderStepAction;
import stops.Stop;
import stops.StopList;
import stops.StopRepository;
import storage.StoredCard;
import store.StoreValue;
import summary.OptionSummary;
import tariffs.TariffSelections;
import trip.TariffCombiner;
import trip.TripViewModel;
import ui.LoaderSource;
import updates.SelectCashUpdate;
import util.ListUtils;
import common.Pair;
import util.TagChecker;
import values.PaymentOptionFilter;
import values.PaymentOptions;
import view.OrderDetailsView;

/**
 * Keeps per-class state in maps keyed by the class's Location, and keeps every Rx subscription in
 * the inherited disposables so that onDetach can end them together.
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    /**
     * This and the other dependency fields down to mapLayerModule stay null until inject fills
     * them from the component graph.
     */
    public AuthInteractor authInteractor;

    public LoaderSupplier loaderSupplier;

    public OrderRepository orderRepository;
    public CardSourceRepository cardSourceRepository;

    public ListSupplier listSupplier;

    public orderutil.CreateOrderUtils createOrderUtils;

    public MapLayerModule mapLayerModule;

    /**
     * When true, showWaypoints reports that no stop can be added, whatever the stop count.
     */
    public boolean waypointsDisabled;
    /**
     * Passed unchanged to the estimate page of action 5 and to the service classes model.
     */
    public PriceEstimate priceEstimate;

    /**
     * Pairs of a class location with its partner tariffs. The Integer payload of actions 4 and 5
     * is an index into this list. selectServiceClass expects it to be non-null, while updateView
     * skips drawing while it is null.
     */
    public List<Pair<Location, List<PartnerTariff>>> serviceClasses;
    /**
     * Stays null until the first selection and becomes null again on detach. It is compared with
     * equals, so selecting the same class twice does nothing the second time.
     */
    public Location selectedServiceClass;

    /**
     * True when any partner tariff of the selected class lists a payment method. Action 6 uses it
     * to choose between the choose-method page and the add-card page.
     */
    public boolean hasPaymentMethods;

    /**
     * A PublishSubject, so a subscriber only receives lists sent after it subscribed.
     */
    public final io.reactivex.subjects.Subject<List<Waypoint>> stopsSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Per-class price states. updateView compares this map with the trip's estimate updates and
     * pushes a copy when they differ.
     */
    public final Map<Location, ServiceClassState> serviceClassStates = new HashMap<>();
    public final Map<Location, ServiceOptionsInfo> serviceOptions = new HashMap<>();
    public final Map<Location, ServiceClassExtra<?>> serviceClassExtras = new HashMap<>();
    /**
     * A BehaviorSubject, so the wallet check in proceedWithPayment gets the latest pair as soon as
     * it subscribes. onAttach fills it, and empty Optionals are filtered out before use.
     */
    public final io.reactivex.subjects.Subject<Optional<PaymentState>> paymentSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Shared with listSupplier through a ForwardingConsumer. selectServiceClass writes its class,
     * partner tariffs and priorities.
     */
    public final SelectionState selectionState = new SelectionState();

    public final TripViewModel tripViewModel;
    /**
     * Read from the config once, in the constructor.
     */
    public final boolean serviceClassOption;
    public final StopRepository stops;
    public final ServiceOptionsManager serviceOptionsManager;
    public final OptionSelection optionSelection;

    /**
     * What the summary finishes with when the user orders (its flow step completes).
     */
    public static final Result ORDER = FlowHost.COMPLETED;

    /**
     * Makes the actions sent to the screen.
     */
    public java.util.function.BiFunction<Object, Object, Action> actionFactory;

    /**
     * The parts of the screen that tell it about themselves (the options list).
     */
    public final serviceoptions.Components components = new serviceoptions.Components(this::dispatchOptions);

    /**
     * The payment methods the pickup's region chooses for new orders, and whether it hides the
     * payment choice.
     */
    public Set<PaymentMethod> paymentDefaults = Collections.emptySet();
    public boolean paymentHidden;

    /**
     * The points of the trip's route for the map, each time the route changes.
     */
    public final io.reactivex.subjects.Subject<List<domain.Location>> routeObserver = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Map pins of the places the service classes' availability is about.
     */
    public final Map<orderinfo.Location, markers.Pin> pins = new HashMap<>();

    /**
     * The consumer's names of the classes' price states and payment infos: the same maps as
     * {@link #serviceClassStates} and {@link #serviceClassExtras}.
     */
    @SuppressWarnings("rawtypes")
    public final Map availabilities = serviceClassStates;
    @SuppressWarnings("rawtypes")
    public final Map paymentInfos = serviceClassExtras;

    /**
     * The order being made; set with the trip.
     */
    public final OrderDraft orderDraft;

    /**
     * The wallet's balance as last checked.
     */
    public final WalletFunds wallet = new WalletFunds();

    /**
     * Turns what a page chose into the order's tariffs.
     */
    public final trip.TariffMapper tariffMapper = new trip.TariffMapper();

    /**
     * The sheet of trip information whose first row shows the route's duration.
     */
    public final sheet.SheetPresenter sheet = new sheet.SheetPresenter();

    /**
     * Writes the numbers the summary shows.
     */
    public final Formatters formatters = new Formatters();

    /**
     * tripViewModel is assigned before stops, orderDraft and serviceOptionsManager are built,
     * because each of them reads it. getState is only used after the super call has set up the
     * host.
     */
    public OrderDetailsPresenter(
            PresenterHost<AppState, AppComponent> presenterHost,
            TripViewModel tripViewModel
    ) {
        super(presenterHost);
        // The default factory; it is public, so it can be replaced after construction.
        actionFactory = ActionFactories.DEFAULT;
        layoutDirection = ViewContext.LayoutDirection.LEFT_TO_RIGHT;
        this.tripViewModel = tripViewModel;
        serviceClassOption = ((ConfigState) ((AppState) getState()).config).serviceClassOption;
        stops = this.tripViewModel.stops;
        orderDraft = new OrderDraft(tripViewModel);
        serviceOptionsManager = new ServiceOptionsManager(stops, this.tripViewModel.orderOptions);
        optionSelection = new OptionSelection();
    }

    @Override
    public void handleAction(Action action) {
        // Any action that is not an OrderStepAction throws ClassCastException here. The switch
        // uses the type's ordinal, so the case numbers follow the enum's declaration order.
        Action revision = (OrderStepAction) action;
        switch (((OrderStepAction.Type) revision.type).ordinal()) {
            case 0:
                goBack();
                return;
            case 1: {
                int index = stops.size();
                int eventVersion = EventDefaults.version;
                // The multiple-dropoff event is logged only when the trip already has two or more
                // stops, meaning the user is adding a further one.
                if (index >= 2) {
                    Analytics.logEvent(
                            "Order_MutipleDropoff_AddressClick",
                            new CountParam(index, 3)
                    );
                }
                int stopsCount = stops.size();
                // Opens the route page with the current stop count; the subscription is kept so
                // that detach can end it.
                disposables.addAll(
                        mapLayerModule.openRoute(this, tripViewModel, new RouteRequest.Params(2, stopsCount))
                                .subscribe());
                return;
            }
            case 2:
                // Index 0 is the pickup stop.
                openWaypoint(0, new RouteRequest.Params(3));
                return;
            case 3:
                // With more than two stops the stop list page opens. With exactly two, the last
                // stop opens for editing. With fewer than two, nothing happens.
                if (stops.size() > 2) {
                    disposables.addAll(mapLayerModule.pages.show(
                            this,
                            new StyledLayerSupplier(mapLayerModule, tripViewModel, 1),
                            new LayerErrorHandler(mapLayerModule, 22)
                            ).flatMapCompletable(EventMapper.EmptyCompletable)
                            .subscribe());
                    return;
                }
                if (stops.size() == 2) {
                    openWaypoint(stops.size() - 1, new RouteRequest.Params(1));
                }
                return;
            case 4:
                Object payload3 = revision.payload;
                // The payload must be an Integer index into serviceClasses.
                selectServiceClass((Integer) payload3);
                return;
            case 5: { // Service class selected
                // Tapping a class that is not selected selects it. Tapping the selected class
                // opens its price estimate page, but only when the trip has a selected tariff.
                int serviceClassIndex = (Integer) revision.payload;

                Pair<Location, List<PartnerTariff>> item
                        = serviceClasses.get(serviceClassIndex);
                Location serviceClassLocation = item.first;
                if (!serviceClassLocation.equals(selectedServiceClass)) {
                    selectServiceClass(serviceClassIndex);
                    return;
                }

                if (TariffSelections.of(tripViewModel.selectedTariff).tariff == null) {
                    return;
                }

                // The pickup is the first stop, so this needs at least one stop.
                Waypoint pickup = tripViewModel.stops.get(0).toWaypoint();

                disposables.addAll(mapLayerModule.pages.show(
                        this,
                        new EstimateLayerSupplier(
                                mapLayerModule,
                                serviceClassLocation,
                                item.second,
                                tripViewModel,
                                priceEstimate,
                                pickup
                        ),
                        new LayerErrorHandler(mapLayerModule, 26)
                ).flatMapCompletable(EventMapper.EmptyCompletable)
                        .subscribe());

                return;
            }
            case 6:
                // With methods available, the choose-method page opens; without any, the add-card
                // page opens instead.
                if (hasPaymentMethods) {
                    logger.debug("Showing a select payment method page with payments size");
                    disposables.addAll(mapLayerModule.pages.show(
                            this,
                            new StyledLayerSupplier(mapLayerModule, tripViewModel, 2),
                            new LayerResultHandler(mapLayerModule, 1)
                    ).flatMapCompletable(EventMapper.EmptyCompletable)
                            .subscribe());
                    return;
                }
                logger.debug("Showing an add card page when there are no available payment methods");
                disposables.addAll(showAddPaymentMethod().subscribe());
                return;
            case 7:
                // Opens the arrival time page from the trip's arrival times.
                disposables.addAll(mapLayerModule.pages.show(
                        this,
                        new EtaLayerSupplier(mapLayerModule, this.tripViewModel.arrivalTimes),
                        new LayerResultHandler(mapLayerModule, 7)
                ).flatMapCompletable(EventMapper.EmptyCompletable)
                        .subscribe());
                return;
            case 8: {
                int stopsCount = stops.size();
                int eventVersion = EventDefaults.version;
                // Cases 8 and 11 are the only ones that break rather than return, so only they
                // reach proceedWithPayment at the end of the switch.
                Analytics.logEvent(
                        "Order_PickUpConfirm",
                        new CountParam(stopsCount, 4)
                );
                break;
            }
            case 9:
                // SwitchAction code 1 runs only after the add-payment Completable completes.
                disposables.addAll(showAddPaymentMethod().doOnComplete(new SwitchAction(this, 1))
                        .subscribe());
                return;
            case 10: {
                // Picks the available tariff with the earliest arrival time. If selectionState has
                // no tariffs or none are available, the basic page opens instead, followed by a
                // different SwitchAction code.
                List tariffs = selectionState.tariffs;
                Tariff candidate = null;
                if (tariffs != null) {
                    candidate = (Tariff) tariffs.stream()
                            .filter(Predicates.AVAILABLE)
                            .min(Comparator.comparing(ValueExtractor.ARRIVAL_TIME))
                            .map(FunctionWrapper.TO_TARIFF)
                            .orElse(null);
                }
                if (candidate != null) {
                    disposables.addAll(mapLayerModule.pages.show(
                            this,
                            new RouteSegmentLayerSupplier(mapLayerModule, candidate, 3),
                            new LayerResultHandler(mapLayerModule, 21)
                            ).flatMapCompletable(EventMapper.EmptyCompletable)
                            .subscribe(new SwitchAction(this, 3)));
                    return;
                }
                disposables.addAll(mapLayerModule.pages.show(
                            this,
                            new BasicLayerSupplier(mapLayerModule, 16),
                            new LayerResultHandler(mapLayerModule, 9))
                        .flatMapCompletable(EventMapper.EmptyCompletable)
                        .subscribe(new SwitchAction(this, 2)));
                return;
            }
            case 11: { // Set cash as selected payment
                int eventVersion = EventDefaults.version;
                Analytics.logEvent(
                        "Order_PaymentMethodChange",
                        new AnalyticsParam(PaymentMethod.CASH)
                );

                // Cash is set on the trip before proceedWithPayment reads the selected methods.
                tripViewModel.apply(new SelectCashUpdate(this));
                break;
            }
            case 12:
                finishOrder();
                return;
            default:
                return;
        }
        // Reached only from cases 8 and 11.
        proceedWithPayment();
    }

    @Override
    public void onDetach() {
        // Subscriptions are disposed first, so this presenter's update consumers do not see the
        // reset that follows.
        disposables.clear();
        serviceOptionsManager.reset();
        // Clears the trip's class selection with no payment methods. selectedServiceClass then
        // becomes null, so the next selection of any index goes ahead and does not log a class
        // change.
        tripViewModel.apply(new ServiceClassSelectionUpdate(tripViewModel, Optional.ofNullable(null), Collections.emptySet()));
        selectedServiceClass = null;
    }

    @Override
    public void onAttach() {
        super.onAttach();

        AppState state = (AppState) getState();

        // The options components are bound to the manager before any option stream is subscribed.
        components.init(serviceOptionsManager);

        // Copies each default option from the app state into optionSelection; each element is cast
        // to Option.
        Iterator iterator = state.defaultOptions.iterator();
        while (iterator.hasNext()) {
            optionSelection.add((Option) iterator.next());
        }

        // Each OrderUpdateConsumer code selects what that consumer does with the update. switchMap
        // drops an earlier load when the trip changes again. In the payment chain, the auth
        // payment state is paired with the latest estimate, copied into paymentSubject, then
        // combined with payment method changes. combineLatest emits only after every source has
        // emitted at least once.
        disposables.addAll(
                tripViewModel.selectedTariff.subscribe(new OrderUpdateConsumer(this, 0)),
                listSupplier.observe().subscribe(new ForwardingConsumer(selectionState)),
                tripViewModel.observeChanges().subscribe(new OrderUpdateConsumer(this, 4)),
                tripViewModel.observeChanges()
                        .switchMap(new DelegatingFunction(loaderSupplier))
                        .subscribe(new OrderUpdateConsumer(this, 5)),
                tripViewModel.orderOptions
                        .subscribe(new OrderUpdateConsumer(this, 6)),
                ((StoreValue) tripViewModel.additionalServices).changes
                        .subscribe(new OrderUpdateConsumer(this, 7)),
                io.reactivex.Observable.combineLatest(
                        io.reactivex.Observable.combineLatest(
                                authInteractor.observePayment(tripViewModel, true),
                                tripViewModel.estimates.updates.map(Mappers.TO_ESTIMATE),
                                RxFunctions.PAIR)
                                .doOnNext(new ForwardingConsumer(paymentSubject)),
                        ((StoreValue) tripViewModel.paymentMethodsValue).changes,
                        OrderCombiners.PAYMENT_STATE)
                        .subscribe(new OrderUpdateConsumer(this, 8)),
                state.optionUpdates.subscribe(new ServiceOptionsConsumer(optionSelection, 0)),
                state.optionResets.subscribe(new ServiceOptionsConsumer(optionSelection, 1)),
                optionSelection.changes.subscribe(new OrderUpdateConsumer(this, 1)),
                io.reactivex.Observable.combineLatest(
                        tripViewModel.availableTariffs.observeTariffs(),
                        orderRepository.observeCards(),
                        new TariffCombiner(tripViewModel))
                        .subscribe(new OrderUpdateConsumer(this, 2)));

        // The wallet balance is watched only when the config enables tracking and the trip has no
        // active order.
        if (((ConfigState) state.config).trackWalletBalance
                && !OrderUtils.hasActiveOrder(tripViewModel)) {
            disposables.addAll(
                    tripViewModel.walletBalance.observeBalance()
                            .subscribe(new OrderUpdateConsumer(this, 9)));
        }
    }

    @Override
    public void inject(app.order.AppGraph component) {
        app.order.AppComponent applicationComponent = (app.order.AppComponent) component;
        events.EventSource context = applicationComponent.coreComponent.eventSource();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The view is built from the core event source.
        view = new OrderDetailsView(context);
        authInteractor = applicationComponent.authInteractor();
        LoaderSource loaderSource = applicationComponent.loaderSourceProvider.get();
        loaderSupplier = new LoaderSupplier(loaderSource);
        OrderRepository repository = applicationComponent.coreComponent.orderRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        orderRepository = repository;
        CardSourceRepository sourceRepository = applicationComponent.coreComponent.cardSourceRepository();
        Objects.requireNonNull(sourceRepository, "Cannot return null from a non-@Nullable component method");
        cardSourceRepository = sourceRepository;
        listSupplier = applicationComponent.listSupplier();
        createOrderUtils = applicationComponent.createOrderUtils();
        mapLayerModule = applicationComponent.mapLayerModuleProvider.get();
    }

    /**
     * Builds the add-payment page from the available tariffs and the filtered methods. The
     * filtered list is written back into the PaymentOptions object that OrderUtils returned. Only
     * successful results reach consumer 13; other results complete without it. Nothing happens
     * until the caller subscribes.
     */
    public final io.reactivex.Completable showAddPaymentMethod() {
        MapLayerModule module = mapLayerModule;
        PaymentOptions paymentOptions = OrderUtils.paymentOptions(tripViewModel);
        List<Tariff> tariffs = OrderUtils.availableTariffs(tripViewModel);
        List methods = paymentOptions.methods = Filtering.filter(paymentOptions.methods, new PaymentOptionFilter(paymentOptions, 1));
        orderutil.CreateOrderUtils request = new orderutil.CreateOrderUtils(tariffs, methods);
        return module.pages.show(
                this,
                new PaymentLayerSupplier(module, request, 1),
                new LayerResultHandler(module, 17))
                .filter(ResultFilters.SUCCESS)
                .doOnSuccess(new OrderUpdateConsumer(this, 13))
                .flatMapCompletable(EventMapper.EmptyCompletable);
    }

    public final void proceedWithPayment() {
        List<PaymentMethod> selectedPaymentMethods = OrderUtils.selectedPaymentMethods(tripViewModel);

        ((StoreValue) tripViewModel.chosenTariffs).set(Collections.emptyList());

        // Wallet orders are checked first; when the wallet is selected, the card checks below
        // never run.
        if (selectedPaymentMethods.contains(PaymentMethod.WALLET)) {

            // A wallet order needs a pickup and at least one dropoff. With a single stop, the
            // screen is asked to add a destination instead.
            if (stops.size() < 2) {
                int eventVersion = EventDefaults.version;
                Analytics.logSimpleEvent("Order_MustAddDropoff");
                dispatch(actionFactory.apply(OrderDetailsContract.Command.SHOW_ADD_DESTINATION_FOR_WALLET, null));
                return;
            }

            // Waits for the first present payment pair, maps it through selectionState, and
            // switch-maps it to wallet check 0. It takes the first result or fails, stores the
            // balance through consumer 9, maps the result through wallet check 1, and runs
            // consumer 10 on subscribe. SwitchAction 0 runs when the Single ends or is disposed.
            // Consumers 11 and 12 handle success and error, and this path never calls finishOrder
            // itself.
            disposables.addAll(io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.single.SingleDoFinally<>(
                    io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.mixed.ObservableSwitchMapSingle<>(
                            paymentSubject.filter(app.pickup.CommonFunctions.OPTIONAL_PRESENT_CHECK)
                                    .map(ValueMapper.unwrapOptional)
                                    .map(new DelegatingFunction(selectionState)),
                            new WalletCheck(this, 0),
                            false))
                            .firstOrError()
                            .doOnSuccess(new OrderUpdateConsumer(this, 9))
                            .map(new WalletCheck(this, 1))
                            .doOnSubscribe(new OrderUpdateConsumer(this, 10)),
                    new SwitchAction(this, 0)))
                    .subscribe(new OrderUpdateConsumer(this, 11), new OrderUpdateConsumer(this, 12)));

            return;
        }

        if (selectedPaymentMethods.contains(PaymentMethod.CREDIT_CARD)) {

            // More than one selected method is only logged; the card checks still run.
            if (selectedPaymentMethods.size() > 1)
                logger.error("Wrong size of selected payment methods. " + selectedPaymentMethods);

            List<Tariff> lastAvailableTarriffs = OrderUtils.availableTariffs(tripViewModel);

            // With no available tariffs the method returns without finishing the order.
            if (lastAvailableTarriffs == null || lastAvailableTarriffs.isEmpty()) {
                logger.error("Empty available tariffs.");
                return;
            }

            boolean creditCardsAvailable = false;
            // Passes when at least one stored card's tariff is among the available tariffs.
            for (StoredCard storedCardInfo : orderRepository.getCards()) {

                if (lastAvailableTarriffs.contains(storedCardInfo.info.tariff)) {
                    creditCardsAvailable = true;
                    break;
                }
            }

            // No usable card at all, so the screen is asked to add a card before ordering.
            if (!creditCardsAvailable) {
                dispatch(actionFactory.apply(OrderDetailsContract.Command.SHOW_ADD_CARD_FOR_CREATE_ORDER, null));
                return;
            }

            Collection<StoredCard> storedCards = orderRepository.getCards();

            // Tariffs that none of the stored cards covers
            Set<Tariff> unusedTariffs = new HashSet<>(lastAvailableTarriffs);
            boolean shouldAskUserToAddCard = true;
            for (StoredCard storedCardInfo : storedCards) {
                unusedTariffs.remove(storedCardInfo.info.tariff);
                if (unusedTariffs.isEmpty()) {
                    shouldAskUserToAddCard = false;
                    break;
                }
            }

            if (shouldAskUserToAddCard) {
                dispatch(actionFactory.apply(OrderDetailsContract.Command.SHOW_ADD_CARD_FOR_BETTER_SEARCH, null));
                return;
            }
        }

        // Reached by card orders with every tariff covered and by orders using other methods, such
        // as cash.
        finishOrder();
    }

    /**
     * i must be a valid stop index. The stop is read before the page opens, so the result consumer
     * receives the stop as it was then.
     */
    public final void openWaypoint(int i, RouteRequest.Params params) {

        Stop destination = tripViewModel.stops.get(i);
        disposables.addAll(
                mapLayerModule.openRoute(this, tripViewModel, params)
                        .subscribe(new WaypointResultConsumer(this, i, destination)));
    }

    /**
     * Completes the host flow step, which is how the summary reports that the user ordered.
     */
    public final void finishOrder() {
        ((FlowHost) this).this$0.complete();
    }

    /**
     * n must be a valid index into serviceClasses.
     */
    public final void selectServiceClass(int n) {

        PaymentMethod desiredPayment = PaymentMethod.CREDIT_CARD;

        // An empty list is reported and the selection is ignored.
        if (serviceClasses.isEmpty()) {
            logger.report(new IllegalStateException("Selection on empty list of service classes."));
            return;
        }

        Pair<Location, List<PartnerTariff>> pair = serviceClasses.get(n);
        Location location = pair.first;
        // Reselecting the current class does nothing.
        if (location.equals(selectedServiceClass)) {
            return;
        }

        // The class-change event is logged only when moving from one class to another, not on the
        // first selection.
        if (selectedServiceClass != null) {
            VehicleClass newTariff = location.vehicleClass;
            int eventVersion = EventDefaults.version;
            Analytics.logEvent(
                    "Order_VehicleClassChange",
                    new AnalyticsParam(newTariff)
            );
        }

        selectedServiceClass = location;
        SelectionState selection = selectionState;
        selection.serviceClass = location;
        List partnerTariffs = pair.second;
        selection.partnerTariffs = partnerTariffs;
        // Priorities are rebuilt from scratch, keyed by partnerId; if two tariffs share a
        // partnerId, the later one wins.
        selection.priorities.clear();
        for (Iterator iterator = TagChecker.orEmpty(partnerTariffs).iterator(); iterator.hasNext();) {
            PartnerTariff partnerTariff = (PartnerTariff) iterator.next();
            selection.priorities.put(partnerTariff.partnerId, partnerTariff.priority);
        }

        Logger serviceClassLogger = ServiceClassUtils.logger;
        // The union of every partner tariff's payment methods; the set drops duplicates.
        HashSet paymentMethods = new HashSet<>();
        Set currentPaymentMethods = paymentMethods;
        for (PartnerTariffDetails partner : (List<PartnerTariffDetails>) partnerTariffs) {
            paymentMethods.addAll(partner.paymentMethods);
        }
        hasPaymentMethods = paymentMethods.size() > 0;

        orderutil.CreateOrderUtils createOrderUtils = this.createOrderUtils;

        // Whether some option group has a paid price for one of the selected partner tariffs
        boolean hasPaidOptions = false;
        // The labelled loop stops all three levels at the first positive price whose optionId
        // matches a selected partner tariff's tariffId.
        search:
        for (OptionGroup group : selection.optionGroups) {
            for (OptionPrice price : group.prices) {
                if (price.amount > 0L) {
                    for (Object item : TagChecker.orEmpty(selection.partnerTariffs)) {
                        if (price.optionId == ((PartnerTariff) item).tariffId) {
                            hasPaidOptions = true;
                            break search;
                        }
                    }
                }
            }
        }

        // With two or more methods, createOrderUtils narrows them to one, taking paid options into
        // account; for example, {CASH, CREDIT_CARD} becomes a single method. With one method or
        // none, the set passes unchanged.
        if (paymentMethods.size() >= 2) {
            currentPaymentMethods = Collections.singleton(
                    createOrderUtils.choosePaymentMethod(
                            currentPaymentMethods,
                            hasPaidOptions));
        }

        // The trip receives the class and payment methods before the card check reads the same
        // set.
        tripViewModel.apply(new ServiceClassSelectionUpdate(tripViewModel, Optional.ofNullable(selectedServiceClass), currentPaymentMethods));
        // When a card can pay, the tariffs of preferred cards from every card group are collected,
        // without duplicates, and prioritized on the trip.
        if (currentPaymentMethods.contains(desiredPayment)) {
            Set cardsIdsPrioritizedSet = new HashSet<>();
            for (Collection<StoredCard> cardGroup : cardSourceRepository.getCardGroups()) {
                for (StoredCard creditCard : cardGroup) {
                    if (creditCard.isPreferred()) {
                        cardsIdsPrioritizedSet.add(creditCard.info.tariff);
                    }
                }
            }

            if (!cardsIdsPrioritizedSet.isEmpty()) {
                PickupErrorUtils.prioritizeCards(tripViewModel, new ArrayList<>(cardsIdsPrioritizedSet));
            }
        }

        // The classes are drawn before the fee notice and options, so they show the new selection.
        showServiceClasses();

        // Whether some partner tariff charges a transactional fee for card payments
        boolean transactionFee = false;

        // The fee flag becomes true when any partner has a TRANSACTIONAL fee with an entry for
        // credit card. The break only leaves the fee loop, but once the flag is true it stays
        // true.
        boolean hasPartnerTariffs = TagChecker.hasItems(partnerTariffs);
        if (hasPartnerTariffs) {

            FeeType desiredTransaction = FeeType.TRANSACTIONAL;

            for (PartnerTariffDetails partner : (List<PartnerTariffDetails>) partnerTariffs) {
                for (TransactionFee singlePartnerTransaction : TagChecker.orEmpty(partner.transactionFees)) {
                    if (singlePartnerTransaction.type == desiredTransaction) {
                        boolean lowerLimitPayment = false;
                        for (FeeEntry singleFee : TagChecker.orEmpty(singlePartnerTransaction.entries)) {
                            if (singleFee.paymentMethod == desiredPayment) {
                                lowerLimitPayment = true;
                                break;
                            }
                        }
                        if (lowerLimitPayment) {
                            transactionFee = true;
                            break;
                        }
                    }
                }
            }
        }

        // Sent on every selection, including false, so a notice from a previous class is cleared.
        dispatch(actionFactory.apply(OrderDetailsContract.Command.SHOW_HAS_TRANSACTION_FEE, transactionFee));
        updateServiceOptions();
    }

    public final void updateServiceOptions() {
        // With no options stored for the class, an empty list is shown and the list is hidden.
        ServiceOptionsInfo info = serviceOptions.get(selectedServiceClass);
        ServiceOptionsManager serviceOptionsManager = this.serviceOptionsManager;
        serviceOptionsManager.optionsList.setItems(info != null
                ? info.getOptions()
                : Collections.emptyList());

        serviceOptionsManager.optionsList.setVisible(
                !serviceOptionsManager.optionsList.items.isEmpty()
        );

        // refresh runs before updateVisibility, after the items and the list's visibility are set.
        serviceOptionsManager.refresh();
        serviceOptionsManager.updateVisibility();
    }

    /**
     * Needs serviceClasses to be non-null; updateView checks this before calling.
     */
    public final void showServiceClasses() {
        OptionSelection selection = optionSelection;
        Map<Location, OptionSummary> selectedServiceClasses = new HashMap<>();
        for (Pair<Location, List<PartnerTariff>> service : serviceClasses) {
            Location key = service.first;
            // Takes the first option found among the class's partner tariffs in the current option
            // selection. Classes without one are left out of the map.
            Option value = Selectors.first(
                    ListUtils.mapList(
                        service.second,
                        new OptionLookup(selection)));
            if (value != null) {
                selectedServiceClasses.put(key, new OptionSummary(value.getTitle(), value.getPrice()));
            }
        }

        // Bundles the classes, states, chosen options, extras, selection, config flag and estimate
        // into one model for the view.
        OrderDetailsContract.ServiceClassesModel model = new OrderDetailsContract.ServiceClassesModel(
                serviceClasses, serviceClassStates, selectedServiceClasses, serviceClassExtras,
                selectedServiceClass,
                serviceClassOption,
                priceEstimate);

        dispatch(actionFactory.apply(OrderDetailsContract.Command.SHOW_SERVICE_CLASSES, model));
    }

    public final void showWaypoints() {
        StopList stopList = this.tripViewModel.stops;
        int dropoffsSize = stopList.size();
        // Needs at least one stop. The last stop is sent only when there are two or more, so with
        // a single stop it is null.
        Stop first = stopList.get(0);
        Stop last = null;
        if (dropoffsSize > 1) {
            last = stopList.get(dropoffsSize - 1);
        }

        int point = ((AppState) getActor()).settings.maxPoints;

        // A maximum of zero or less falls back to 2. For example, with maxPoints 0 and two stops
        // canAddStop is false; with one stop it is true, unless waypointsDisabled is set.
        if (point <= 0)
            point = 2;
        final boolean canAddStop = dropoffsSize < point && !waypointsDisabled;
        Action action = actionFactory.apply(OrderDetailsContract.Command.SHOW_WAYPOINTS,
                new OrderDetailsContract.WaypointsModel(first, last, dropoffsSize, canAddStop));
        dispatch(action);
    }


    /**
     * Shows the stops and the payment choice anew (the region or the route changed).
     */
    public final void updateRegion() {
        showWaypoints();
    }

    /**
     * Shows the service classes anew, once they are known, and tells the trip their prices when
     * they changed.
     */
    public final void updateView() {
        // Pushes a copy only when the content differs, so later changes to serviceClassStates do
        // not alter the value already sent.
        if (!serviceClassStates.equals(tripViewModel.estimates.updates.getValue())) {
            tripViewModel.estimates.updates.onNext(new HashMap<orderinfo.Location, ServiceClassState>(serviceClassStates));
        }
        // Classes are drawn only after the list is known.
        if (serviceClasses != null) {
            showServiceClasses();
        }
    }

    /**
     * Shows the stops and the service classes anew, after a page over the summary closed.
     */
    public final void refresh() {
        // Stops are drawn before classes.
        updateRegion();
        updateView();
    }

    /**
     * Tells the screen the pins of the places the classes' availability is about.
     */
    public final void updatePins() {
        // Sends a copy of the pins; HashMap gives them in no fixed order.
        dispatch(actionFactory.apply(OrderDetailsContract.Command.SHOW_PINS, new ArrayList<>(pins.values())));
    }

    /**
     * Selects the service class at the index (see {@link #selectServiceClass}).
     */
    public final void selectOption(int index) {
        selectServiceClass(index);
    }

    /**
     * Goes on with the order once the wallet covers it.
     */
    public final void proceed() {
        // Completes the flow directly, without the checks in proceedWithPayment.
        finishOrder();
    }

    /**
     * The summary's texts.
     */
    public final strings.ScreenStrings getStrings() {
        return screenStrings();
    }

    /**
     * Called back by components whenever the options list reports itself, and sent to the view as
     * SHOW_OPTIONS.
     */
    private void dispatchOptions(Object optionsList) {
        dispatch(actionFactory.apply(OrderDetailsContract.Command.SHOW_OPTIONS, optionsList));
    }

    /**
     * The balance of the user's wallet as last checked.
     */
    public static final class WalletFunds {
        public long balance;
    }

    /**
     * The formats of the summary's numbers.
     */
    public static final class Formatters {
        /**
         * Writes a number of minutes.
         */
        public java.text.NumberFormat durationFormatter() {
            // Returns a new instance on each call, for the default locale, with fractions rounded
            // away (half-even).
            return java.text.NumberFormat.getIntegerInstance();
        }
    }
}
