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

    CouponApi couponApi();

    CouponStore couponStore();

    ReferralApi referralApi();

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
     * Shares texts through the system's share sheet.
     */
    app.sharing.Sharing sharing();

    /**
     * Looks up the place at a point on the map.
     */
    app.address.AddressResolver addressResolver();

    /**
     * Runs work on the UI thread.
     */
    default Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
