/*
 * Wires the app's shared services and hands them to the per-state graph. The constructor builds
 * the stores, session, analytics and payment objects, points the AppState's API fields at parts of
 * the in-process Backend, and subscribes the state to order changes. build() then creates the
 * graph from this one object in several module roles and stores it on the state. Each accessor
 * does one of three things: returns a field built once, returns a backend part, or builds a new
 * object on every call. placeRepository and orderRepository are made on first use. host.state is
 * read and written in the constructor, so it must already be set.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.text.NumberFormat;
import java.util.Collections;

import account.AccountModule;

import accounts.UserSession;

import api.CouponApi;
import api.PlacesApi;
import api.ReferralApi;
import api.TransactionsApi;
import api.WalletApi;

import app.cards.CardRepository;
import app.documents.source.DocumentStoreSource;
import app.map.layers.MapLayerModule;
import app.order.CacheStore;
import app.order.ComponentArgs;
import app.order.ParentScope;
import app.order.ProductStore;
import app.order2.CardStore;
import app.phone.Formatter;
import app.phone.PhoneActions;
import app.phone.PhoneActionsImpl;
import app.services.RouteSource;
import app.sharing.Sharing;
import app.storage.CouponStore;

import backend.Backend;

import common.Pair;

import config.ConfigReader;
import config.ConfigReference;
import config.ConfigStore;

import events.EventSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import modules.ProviderModule;

import network.NetworkSource;

import ordering.OrderRepo;
import ordering.OrderRouter;

import platform.PhoneCountries;

import profiles.ProfileStore;

import system.ClockSource;
import system.SessionStoreSource;

import vg.TariffApi;

/**
 * The app's side of the per-state graph: the modules that app.order.AppComponent is built from.
 * Where the app would reach its server it hands out the in-process backend.
 */
public final class CoreModules implements CoreComponent, AccountModule, ProviderModule, ParentScope, ComponentArgs {
    public final Application application;
    public final AppView host;
    public final AppState state;
    public final Backend backend;
    public final SharedPreferences shared;
    public final hb.Preferences preferences;

    public final CouponStore couponStore = new CouponStore();
    public final CardStore cardStore = new CardStore();
    public final ProfileStore profileStore = new ProfileStore();
    public final UserSession userSession;
    public final store.ReviewPolicy reviewPolicy;
    public final cardstore.CardUseCase cardUseCase = new cardstore.CardUseCase();

    /**
     * The user's orders as the order screens look them up, with the saved cards.
     */
    public app.order2.OrderRepository orderRepository;
    public final payment.TipController tipController = new payment.TipController();
    public final payment.PaymentFlow paymentFlow;
    public final PaymentProvider paymentProvider;
    public final CardRepository cardRepository = new CardRepository();
    public final PhoneActions phoneActions;

    /**
     * The analytics host: the connector that the app's events go to, In-App Messaging's stream
     * of them, and the logger of what the user does with its messages.
     */
    public final app.connector.AnalyticsConnector analyticsConnector = new app.connector.AnalyticsConnector();
    public final app.analytics.AnalyticsEvents analyticsEvents = new app.analytics.AnalyticsEvents(analyticsConnector);
    public final app.analytics.MetricsLogger metricsLogger = new app.analytics.MetricsLogger(
            new com.google.firebase.installations.FirebaseInstallationsApi(), new com.google.firebase.inappmessaging.MetricsService(),
            analyticsConnector, new app.analytics.ListenerManager());

    public CoreModules(Application application, AppView host, Backend backend) {
        this.application = application;
        this.host = host;
        this.state = host.state;
        this.backend = backend;
        // A static field is assigned here, so the last CoreModules built decides where all
        // analytics go.
        analytics.Analytics.connector = analyticsConnector;
        // One private preferences file backs preferences, the user session, the review policy and
        // the swipe-demo flags.
        this.shared = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.preferences = new hb.Preferences(shared);
        // The signed-in user is kept in the settings (see app.wiring.UserSessionImpl).
        this.userSession = new app.wiring.UserSessionImpl(null, null, preferences, "android/passenger", "android." + application.getPackageName());
        // The state's session is the same one, for the screens that read it from the state.
        this.state.session = userSession;
        // Top-ups by card go through the backend's balance calls.
        this.userSession.balanceService = new balance.BalanceServiceImpl(backend.wallet);
        // The interval is 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. The
        // long suffix matters because that value is larger than Integer.MAX_VALUE (2,147,483,647)
        // and would overflow as an int.
        this.reviewPolicy = new store.ReviewPolicy(shared, System::currentTimeMillis, 30L * 24 * 60 * 60 * 1000);
        this.paymentFlow = new payment.PaymentFlow(preferences);
        this.paymentProvider = new PaymentProvider(backend.wallet);
        this.phoneActions = new PhoneActionsImpl(new PhoneCountries(application));
        // Both the card store and the card use case read cards from the backend's trips part.
        this.cardStore.source = backend.trips;
        this.cardUseCase.follow(backend.trips);
        // Trip history, cancellations, ratings and card billing go to the backend's trips part.
        this.state.backend = backend.trips;
        this.state.tripsApi = backend.trips;
        // The app's own SOS numbers come from the backend too.
        this.state.contactSource = backend.trips;
        // Orders are placed with the backend, which tells the state of each new or changed order.
        this.state.ordersApi = backend.orders;
        // Promo codes are checked by the backend's wallet part.
        this.state.promoApi = backend.wallet;
        // Profile documents are uploaded to the backend's documents part.
        this.state.documentsApi = backend.documents;
        // The app's name and store link, for the texts the user shares.
        this.state.config = new app.data.AppConfig(application.getApplicationInfo().loadLabel(application.getPackageManager()).toString(),
                "https://play.google.com/store/apps/details?id=" + application.getPackageName());
        // The side menu's texts come from the app's resources.
        this.state.uiContext.resources = application.getResources();
        // Every new or changed order the backend emits is written into the state. The returned
        // subscription is not kept, so nothing here ever ends it.
        backend.orders.changes().subscribe(state::putOrder);
    }

    /**
     * Builds the graph of the app state and sets it as the state's component.
     */
    public static CoreModules build(Application application, AppView host, Backend backend) {
        // The constructor has already wired the state's API fields before the graph is created.
        CoreModules modules = new CoreModules(application, host, backend);
        // This one object fills five of the graph's six module slots; only the app config module
        // is new.
        app.order.AppComponent graph = new app.order.AppComponent(modules, modules, new appconfig.AppConfigModule(), modules, modules, modules);
        // Payment methods are set on the graph's config module after construction, so the module
        // sees no provider while the graph constructor runs.
        graph.appConfigModule.paymentMethods = modules.paymentProvider;
        // Storing the graph last means actorPair only returns it once build has finished.
        host.state.component = graph;
        return modules;
    }

    @Override
    public Pair<AppState, AppComponent> actorPair() {
        // state.component is read at call time, not captured, so the pair follows whatever graph
        // the state currently holds.
        return new Pair<>(state, state.component);
    }

    @Override
    public ConfigStore configStore() {
        // A new empty implementation is returned on each call, relying only on the interface's
        // defaults.
        return new ConfigStore() {
        };
    }

    @Override
    public Scheduler scheduler() {
        return state.scheduler;
    }

    @Override
    public ConfigReader configReader() {
        return new ConfigReader() {
        };
    }

    @Override
    public ClockSource clockSource() {
        return new ClockSource() {
        };
    }

    @Override
    public SessionStoreSource sessionStoreSource() {
        return new SessionStoreSource() {
        };
    }

    @Override
    public ConfigReference configReference() {
        return new ConfigReference() {
        };
    }

    @Override
    public NetworkSource networkSource() {
        return new NetworkSource() {
        };
    }

    /**
     * A new channel for each screen's view binder.
     */
    @Override
    public EventSource eventSource() {
        // A fresh EventSource per call keeps screens from sharing events.
        return new EventSource();
    }

    @Override
    public app.address.AddressResolver addressResolver() {
        return backend.placeSearch;
    }

    private places.PlaceRepository placeRepository;

    @Override
    public synchronized places.PlaceRepository placeRepository() {
        if (placeRepository == null) {
            // Place searches from the backend are combined with an SQLite cache kept on the
            // device.
            placeRepository = new app.repository.ItemRepository(backend.placeSearch, new placesource.SqlitePlaceCache(application));
        }
        return placeRepository;
    }

    @Override
    public CouponApi couponApi() {
        return backend.wallet;
    }

    @Override
    public CouponStore couponStore() {
        return couponStore;
    }

    @Override
    public ReferralApi referralApi() {
        return backend.wallet;
    }

    @Override
    public api.ProfileApi profileApi() {
        return backend.profile;
    }

    @Override
    public TransactionsApi transactionsApi() {
        return backend.wallet;
    }

    @Override
    public WalletApi walletApi() {
        return backend.wallet;
    }

    /**
     * Service prices come from the backend's pricing.
     */
    @Override
    public TariffApi tariffApi() {
        return backend.pricing;
    }

    @Override
    public Formatter formatter() {
        // Each formatting builds its own NumberFormat in the default locale and sets it to the
        // money's currency.
        return money -> {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            // Currency.getInstance throws IllegalArgumentException when the code is not a known
            // ISO 4217 code.
            java.util.Currency currency = java.util.Currency.getInstance(money.currency.code);
            format.setCurrency(currency);
            // The amount is stored in minor units. For example, amount 1234 with 2 fraction digits
            // becomes 1234 / 10² = 12.34 before it is formatted.
            return format.format(money.amount / Math.pow(10, money.currency.fractionDigits));
        };
    }

    @Override
    public CardStore cardStore() {
        return cardStore;
    }

    @Override
    public ProfileStore profileStore() {
        return profileStore;
    }

    @Override
    public PlacesApi placesApi() {
        return backend.places;
    }

    @Override
    public RouteSource.Flags swipeDemoFlags() {
        // A new object comes back on each call, but every instance reads and writes the same
        // preferences file.
        return new RouteSource.Flags() {
            @Override
            public boolean get(String key) {
                // A key that was never set reads as false, so each demo shows until it is marked
                // seen.
                return shared.getBoolean(key, false);
            }

            @Override
            public void set(String key, boolean value) {
                // apply() writes to disk in the background; the new value is readable right away.
                shared.edit().putBoolean(key, value).apply();
            }
        };
    }

    @Override
    public UserSession userSession() {
        return userSession;
    }

    @Override
    public PhoneActions phoneActions() {
        return phoneActions;
    }

    @Override
    public store.ReviewPolicy reviewPolicy() {
        return reviewPolicy;
    }

    @Override
    public cardstore.CardUseCase cardUseCase() {
        return cardUseCase;
    }

    @Override
    public payment.TipController tipController() {
        return tipController;
    }

    @Override
    public payment.PaymentFlow paymentFlow() {
        return paymentFlow;
    }

    @Override
    public hb.Preferences preferences() {
        return preferences;
    }

    @Override
    public ui.EstimateApi estimateApi() {
        return backend.pricing;
    }

    @Override
    public ui.LoaderSource loaderSource() {
        return backend.pricing;
    }

    @Override
    public repository.CardSourceRepository cardSourceRepository() {
        // A new repository is built on each call, over the shared card use case and the backend's
        // pricing.
        return new repository.CardSourceRepository(cardUseCase, backend.pricing);
    }

    @Override
    public app.order2.OrderRepository orderRepository() {
        // Built on the first call and reused after that. Because the field is public, a value
        // assigned from outside is returned instead.
        if (orderRepository == null) {
            orderRepository = new app.order2.OrderRepository(new app.order2.LocalOrderStore(), cardSourceRepository());
        }
        return orderRepository;
    }

    @Override
    public cl.ApiClient apiClient() {
        return backend.pricing;
    }

    /**
     * The UI thread's handler: one for the app, so that work posted to it can be removed again.
     */
    private final android.os.Handler uiHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public android.os.Handler handler() {
        return uiHandler;
    }

    @Override
    public app.wiring.Permissions permissions() {
        // The check runs against the application context and returns true only for
        // PERMISSION_GRANTED.
        return permission -> androidx.core.content.ContextCompat.checkSelfPermission(application, permission)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shares the code through the system's share sheet, from the screen in front.
     */
    @Override
    public Sharing sharing() {
        // fromCallable delays the work until subscription, so the foreground activity is looked up
        // when the share actually runs.
        return (reason, code) -> Single.fromCallable(() -> {
            Activity activity = host.foreground;
            // With no activity in front, the Single emits false and nothing is shared.
            if (activity == null) {
                return false;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code);
            // A null title gives the system chooser its default heading.
            activity.startActivity(Intent.createChooser(send, null));
            return true;
        });
    }

    @Override
    public OrderRouter orderRouter() {
        return new OrderRouter() {
        };
    }

    @Override
    public OrderRepo orderRepo() {
        return new OrderRepo() {
        };
    }

    @Override
    public CacheStore cacheStore() {
        return new CacheStore() {
        };
    }

    @Override
    public ProductStore productStore() {
        // The profile asks for the documents that the backend requires.
        return () -> backend.documents.observeRequired().map(required -> (Object) required);
    }

    @Override
    public PaymentProvider paymentProvider() {
        return paymentProvider;
    }

    /**
     * Whether the user is signed in.
     */
    @Override
    public Observable<Boolean> observe() {
        // The current flag is emitted first. Each later user emission is mapped to the loggedIn
        // field as it reads at that moment; the emitted user value itself is ignored.
        return userSession.observeUser().map(user -> userSession.loggedIn).startWith(userSession.loggedIn);
    }

    @Override
    public CardRepository cardRepository() {
        return cardRepository;
    }

    @Override
    public MapLayerModule mapLayerModule(Pair<AppState, AppComponent> pair, NetworkSource networkSource) {
        // The host fills both of its first two roles, and the graph is taken from the pair.
        return new MapLayerModule(host, host, pair.second);
    }

    /**
     * The profile's documents as the backend keeps them.
     */
    @Override
    public DocumentStoreSource documentStore(AppState state) {
        return new DocumentStoreSource() {
            // Holds the list from the most recent emission. It starts empty, so lookups before the
            // first emission find nothing.
            private java.util.Collection<app.model.Document> last = Collections.emptyList();

            @Override
            public Observable<java.util.Collection<app.model.Document>> observeDocuments() {
                // last is updated only while this stream has a subscriber, because the map runs
                // per emission.
                return backend.documents.observeDocuments().map(list -> {
                    last = list;
                    return list;
                });
            }

            @Override
            public app.model.Document findDocument(String id) {
                // A linear search over the cached list. A null id throws NullPointerException, and
                // a document whose id is null never matches.
                for (app.model.Document document : last) {
                    if (id.equals(document.id)) {
                        return document;
                    }
                }
                // Null when the id is not in the last emitted list.
                return null;
            }

            @Override
            public java.util.Collection<app.model.Document> getDocuments() {
                return last;
            }

            @Override
            public void put(Object value) {
                // Any value that is not a Document fails the cast with ClassCastException before
                // reaching the backend.
                backend.documents.requestUpdate((app.model.Document) value);
            }
        };
    }
}
