package app.map.layers;

import app.presenter.BasePresenter;

import io.reactivex.Completable;

import trip.TariffCombiner;

/**
 * How the home screen opens other screens: the wallet, the wallet's onboarding, the route (the
 * address search), a finished trip's payment, through the map layer module; {@link #guard} lets
 * one opening run at a time.
 */
public class ScreenRouter {
    public final MapLayerModule module;
    /**
     * One guard per router, so openings through another router are not held back.
     */
    public final Guard guard = new Guard();

    public ScreenRouter(MapLayerModule module) {
        this.module = module;
    }

    /**
     * Opens the wallet; completes when it closes.
     */
    public Completable openWallet(BasePresenter<?> from) {
        // Completes when showLayer completes.
        return module.showLayer(from);
    }

    /**
     * Starts a route: opens the address search for its destination; completes when it closes.
     */
    public Completable openRoute(BasePresenter<?> from, tg.RouteStack route, boolean preorder) {
        // The trip being ordered starts from the app's route: its pickup, then the destination
        // picked on the home, if any; the address search asks for what is missing (mode 3).
        trip.TripViewModel trip = new trip.TripViewModel() {
            // A cancel reported by the trip does nothing in this flow.
            @Override
            public void onOrderCanceled() {
            }
        };
        // Starts with a pickup slot at index 0, which the first route item fills.
        trip.stops = new route.StopRepository(null, module.host.getState());
        // Route item 0 is the pickup and later items are destinations in route order. An empty
        // route leaves the pickup slot as it was.
        for (int i = 0; i < route.size(); i++) {
            tg.RouteItem item = (tg.RouteItem) route.get(i).item;
            model.Stop stop = new model.Stop(i == 0 ? model.StopType.PICKUP : model.StopType.DESTINATION);
            // A missing point or address stays null on the stop instead of failing.
            stop.point = item.point != null ? new model.GeoPoint(new domain.Location(item.point.latitude, item.point.longitude)) : null;
            stop.address = item.address != null ? new model.Address(item.address, null) : null;
            if (i == 0) {
                // Replaces the pickup slot's item instead of adding one, so the stops keep exactly
                // one pickup.
                trip.stops.get(0).item = stop;
            } else {
                trip.stops.add(stop);
            }
        }
        // An order for later is placed for the pickup time booked on the home screen.
        app.domain.DeliverySlot slot = new app.domain.DeliverySlot();
        // Without preorder, the slot keeps its default time.
        if (preorder) {
            // The cast holds only when from is an OrderPresenter; otherwise it throws
            // ClassCastException.
            slot.scheduledTime = common.Values.get(((app.delivery.OrderPresenter) from).tradeModel.scheduledTime);
        }
        // Once the destination is picked, the order summary shows the service classes the
        // backend offers for the route; ordering there goes on to the confirm screen.
        return module.observeTrackingState(from, trip, new app.destination.presenter.RouteRequest.Params(3))
                .filter(result -> result == app.destination.presenter.RouteRequest.DONE)
                .flatMapCompletable(done -> openSummary(from, trip, slot));
    }

    /**
     * Opens the order summary of the trip with the service classes the backend offers for its
     * route; when the user orders there, the confirm screen for the trip's pickup. Completes when
     * they close. While the summary is open, each change of the route (a stop picked in the address
     * search or on the map, removed or moved on the stops sheet: the trip's state updates) has the
     * service classes offered anew for the new route, and the trip's region
     * emits so that the summary shows the stops anew: the backend tells no region, so it stays
     * {@code RegionInfoContainer.EMPTY}. The service class, the payment methods chosen there and
     * the user's cards that pay with the available tariffs go into the order's slot and billing
     * (the summary clears its choice when it closes).
     */
    public Completable openSummary(BasePresenter<?> from, trip.TripViewModel trip, app.domain.DeliverySlot slot) {
        // Loaded once per call. The component must be an AppComponent, or the cast throws.
        ui.LoaderSource loader = ((app.order.AppComponent) module.component).coreComponent.loaderSource();
        // The offer for the trip's route as it is when subscribed.
        io.reactivex.Single<java.util.List<common.Pair<orderinfo.Location, java.util.List<config.PartnerTariff>>>> offer =
                io.reactivex.Single.defer(() -> loader.serviceClasses(interactor.LoaderSupplier.route(trip.stops)));
        // The offer is deferred, so each state update asks for the route as trip.stops stands
        // then. switchMapSingle drops an older route's request when a newer change arrives.
        io.reactivex.Observable<?> routeChanges = trip.stateUpdates
                .switchMapSingle(change -> offer)
                .doOnNext(classes -> {
                    trip.serviceClasses.set(classes);
                    // The empty region is emitted after the classes are set, so the redrawn stops
                    // already see the new classes.
                    trip.regionInfo.onNext(app.region.RegionInfoContainer.EMPTY);
                });
        // Filled while the summary is open; confirm reads it after the summary closes.
        app.payment.BillingInfo billing = new app.payment.BillingInfo(new app.model.StoreSelection(false));
        // Empty values are filtered out, so the summary's clearing on close keeps the last real
        // choice. The cards are combined only once both tariffs and a card list have arrived.
        io.reactivex.Observable<?> whileOpen = io.reactivex.Observable.merge(routeChanges,
                trip.selectedServiceClass.values.filter(java.util.Optional::isPresent).doOnNext(chosen -> slot.serviceClass = chosen.get()),
                trip.paymentMethodsValue.values.filter(methods -> !methods.isEmpty()).doOnNext(methods -> billing.methods = methods),
                io.reactivex.Observable.combineLatest(trip.availableTariffs.tariffs.values.filter(tariffs -> !tariffs.isEmpty()),
                        ((app.order.AppComponent) module.component).coreComponent.cardSourceRepository().observeCards(),
                        TariffCombiner::cardsPaying).doOnNext(cards -> billing.cards = cards));
        // The first offer fills serviceClasses before the summary opens. Maybe.using subscribes
        // whileOpen while the page is shown and disposes it when the page ends. Only an ORDER
        // result reaches confirm. A failed offer fails the Completable, and no summary opens.
        return offer
                .doOnSuccess(trip.serviceClasses::set)
                .flatMapMaybe(classes -> io.reactivex.Maybe.using(whileOpen::subscribe,
                        changes -> module.host.present(from,
                                () -> new app.delivery.OrderDetailsPresenter((presenter.PresenterHost) module.host, trip), null),
                        io.reactivex.disposables.Disposable::dispose))
                .filter(result -> result == app.delivery.OrderDetailsPresenter.ORDER)
                .flatMapCompletable(order -> confirm(from, trip, slot, billing));
    }

    /**
     * Opens the confirm screen for the trip's pickup at the slot's pickup time (0 for now), whose
     * pickup times it looks up; the order placed there is for the slot with
     * the chosen class at its price and the trip's stops, billed as chosen (with the cards only
     * when paid by card).
     */
    private Completable confirm(BasePresenter<?> from, trip.TripViewModel trip, app.domain.DeliverySlot slot, app.payment.BillingInfo billing) {
        // Without a pickup location, this completes and no confirm screen opens.
        domain.Location pickup = trip.stops.get(0).toLocation();
        if (pickup == null) {
            return Completable.complete();
        }
        model.PickupTimestamp point = new model.PickupTimestamp(pickup.latitude, pickup.longitude, 0f, slot.scheduledTime);
        Long eta = null;
        // Takes the smallest arrival time, for example 3 from {3, 7, 5}. It stays null when there
        // are none.
        for (Long minutes : trip.arrivalTimes.current().values()) {
            eta = eta == null ? minutes : Math.min(eta, minutes);
        }
        // eta is reassigned in the loop, so the lambda below needs this effectively final copy.
        Long minutes = eta;
        // The price is the estimate for the chosen class, or null when that class has none.
        app.delivery.ServiceClassState priced = trip.estimates.updates.getValue().get(slot.serviceClass);
        slot.price = priced != null ? priced.price : null;
        // A fresh list of only the items that are model.Stop, so a slot without a stop is left
        // out.
        slot.stops = new java.util.ArrayList<>();
        for (int i = 0; i < trip.stops.size(); i++) {
            if (trip.stops.get(i).item instanceof model.Stop) {
                slot.stops.add((model.Stop) trip.stops.get(i).item);
            }
        }
        // Cards go with the order only when paying by card.
        if (!billing.methods.contains(model.PaymentMethod.CREDIT_CARD)) {
            billing.cards = java.util.Collections.emptyList();
        }
        // The screen's result is dropped; the Completable ends when the screen closes.
        return module.host.present(from, () -> new app.delivery.ConfirmOrderPresenter(module.host, point,
                slot, new app.model.StoreSelection(true), billing, minutes, trip), null).ignoreElement();
    }

    /**
     * Opens the pickup time screen of an order for later; the booked time goes to the listener.
     * Completes when the screen closes.
     */
    public Completable openPickupTime(BasePresenter<?> from, app.booking.BookingClock clock, java.util.function.Consumer<Long> listener) {
        // The result is dropped; the booked time reaches the caller only through the listener.
        return module.host.present(from, () -> new app.delivery.TimePresenter(module.host, clock, listener), null).ignoreElement();
    }

    /**
     * Opens the live trip of an order in progress, entering to the bottom; completes when it
     * closes.
     */
    public Completable openTrip(BasePresenter<?> from, core.PickupRequest order) {
        return module.host.present(from, new SourceLayerSupplier(module, order, 1), null).ignoreElement();
    }

    /**
     * Opens the payment of a finished trip; completes when it closes.
     */
    public Completable openTripPayment(BasePresenter<?> from, core.PickupRequest trip) {
        return module.host.present(from, () -> new app.delivery.TripPaymentPresenter(module.host, trip), null).ignoreElement();
    }

    /**
     * Opens a partner's page in the app; completes when it closes.
     */
    public Completable openPage(BasePresenter<?> from, webbrowser.WebItem page) {
        return module.host.present(from, () -> new app.delivery.PostUrlPresenter(module.host, page), null).ignoreElement();
    }

    /**
     * Opens a screen of the map layer module by its type; completes when it closes.
     */
    public Completable open(BasePresenter<?> from, int type) {
        return module.host.present(from, new BasicLayerSupplier(module, type), null).ignoreElement();
    }

    /**
     * Lets one screen opening run at a time: while one runs, another gives its fallback instead.
     */
    public static final class Guard {
        public boolean busy;

        public Completable run(BasePresenter<?> from, Opening action, Opening fallback) {
            // busy is checked and set when the Completable is subscribed, not when run is called.
            return Completable.defer(() -> {
                if (busy) {
                    // The fallback runs without setting busy.
                    return fallback.open(from);
                }
                busy = true;
                // doFinally clears busy on completion, error or disposal, so a failed or cancelled
                // opening does not block later ones.
                return action.open(from).doFinally(() -> busy = false);
            });
        }
    }

    /**
     * A screen opening from a presenter; completes when the opened screen closes.
     */
    public interface Opening {
        Completable open(BasePresenter<?> from);
    }
}
