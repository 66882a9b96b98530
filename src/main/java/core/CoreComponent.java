package core;

import android.os.Handler;
import android.os.Looper;

import app.phone.PhoneActions;

import accounts.UserSession;

import api.CouponApi;
import api.PlacesApi;
import api.ReferralApi;
import api.TransactionsApi;
import api.WalletApi;

import app.order2.CardStore;
import app.phone.Formatter;
import app.services.RouteSource;
import app.storage.CouponStore;

import common.Pair;

import profiles.ProfileStore;

import vg.TariffApi;
import config.ConfigReader;
import config.ConfigReference;
import config.ConfigStore;
import events.EventSource;
import io.reactivex.Scheduler;
import network.NetworkSource;
import system.ClockSource;
import system.SessionStoreSource;

/**
 * The app-wide component that each per-state graph (app.order.AppComponent) takes its
 * shared parts from.
 */
public interface CoreComponent {
    /**
     * The app state and its component.
     */
    Pair<AppState, AppComponent> actorPair();

    ConfigStore configStore();

    Scheduler scheduler();

    ConfigReader configReader();

    ClockSource clockSource();

    SessionStoreSource sessionStoreSource();

    ConfigReference configReference();

    NetworkSource networkSource();

    EventSource eventSource();

    /**
     * A new event channel for a view binder, under the pickup-time presenter's name.
     */
    default app.ui.ViewContext viewContext() {
        // A new channel on each call; a caller that needs one channel must keep it.
        return new app.ui.ViewContext();
    }

    CouponApi couponApi();

    CouponStore couponStore();

    ReferralApi referralApi();

    /**
     * The backend's calls on the user's profile and account.
     */
    api.ProfileApi profileApi();

    TransactionsApi transactionsApi();

    WalletApi walletApi();

    TariffApi tariffApi();

    /**
     * Formats amounts of money for the screens.
     */
    Formatter formatter();

    /**
     * The passenger's saved cards.
     */
    CardStore cardStore();

    /**
     * The signed-in user's profile.
     */
    ProfileStore profileStore();

    PlacesApi placesApi();

    /**
     * The search of places by text and their details: the backend's, with a cache on the device.
     */
    places.PlaceRepository placeRepository();

    /**
     * The address lookup of the address picker: the place search.
     */
    default tb.AddressRepository addressRepository() {
        // Backed by placeRepository(); an implementation changes both by overriding that.
        return placeRepository();
    }

    /**
     * A new channel for a screen's view binder, as the address picker names it.
     */
    default fc.UiFactory viewFactory() {
        // A new factory on each call.
        return new fc.UiFactory();
    }

    /**
     * Finds the place at a point, as the pick-on-map screen asks when the map comes to rest.
     */
    app.address.AddressResolver addressResolver();

    /**
     * Where the list screens keep whether their swipe demo was seen.
     */
    RouteSource.Flags swipeDemoFlags();

    /**
     * The signed-in user's session.
     */
    UserSession userSession();

    /**
     * Calls and texts phone numbers.
     */
    PhoneActions phoneActions();

    /**
     * When to ask for a store review.
     */
    store.ReviewPolicy reviewPolicy();

    /**
     * The user's cards as payment options.
     */
    cardstore.CardUseCase cardUseCase();

    /**
     * The user's default tip for drivers.
     */
    payment.TipController tipController();

    /**
     * The payment options offered when paying.
     */
    payment.PaymentFlow paymentFlow();

    /**
     * The app's settings store.
     */
    hb.Preferences preferences();

    /**
     * The app's runtime permissions.
     */
    app.wiring.Permissions permissions();

    /**
     * The backend's route estimates.
     */
    ui.EstimateApi estimateApi();

    /**
     * The backend's service classes and their prices for a route.
     */
    ui.LoaderSource loaderSource();

    /**
     * The saved cards with the tariffs they pay with.
     */
    repository.CardSourceRepository cardSourceRepository();

    /**
     * The user's orders as the order screens look them up.
     */
    app.order2.OrderRepository orderRepository();

    /**
     * The backend's prices of the region.
     */
    cl.ApiClient apiClient();

    /**
     * Shares texts through the system's share sheet.
     */
    app.sharing.Sharing sharing();

    /**
     * Runs work on the UI thread.
     */
    default Handler handler() {
        // A new Handler on each call, so work posted through one cannot be removed through
        // another. CoreModules returns one shared handler instead.
        return new Handler(Looper.getMainLooper());
    }
}
