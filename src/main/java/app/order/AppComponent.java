/*
 * Builds the order screens' object graph from a core component, an account module, a parent scope
 * and a provider module, and hands out the resulting services. The constructor wires providers in
 * a fixed order. A memoized actor pair from the core component feeds the app state, which feeds a
 * memoized dispatcher. Many later factories take that dispatcher and the account's product store.
 * Many bindings are wrapped in DoubleCheck so the first get() fixes one instance. The public
 * methods then either read those memoized providers or build a new object from core component
 * calls on every invocation.
 */
package app.order;

import sources.AccountSource;
import sources.HttpClientProvider;
import sources.LanguageSource;
import sources.PermissionProvider;
import sources.ReadySource;
import sources.ServiceLocator;
import sources.SessionSource;
import sources.SettingsSource;
import sources.SyncSource;
import sources.ThemeSource;

import bindings.ActorSource;
import bindings.AuthSource;
import bindings.LogSource;

import apis.ApiSource;

import descriptors.AccountDescriptor;
import descriptors.ApiDescriptor;
import descriptors.BindingDescriptor;
import descriptors.ClientDescriptor;
import descriptors.DescriptorFactory;
import descriptors.HttpDescriptor;
import descriptors.ImageDescriptor;
import descriptors.LanguageDescriptor;
import descriptors.ListInteractor;
import descriptors.PageDescriptor;
import descriptors.ProviderDescriptor;
import descriptors.ServiceDescriptor;
import descriptors.StreamProvider;
import descriptors.ThemeDescriptor;

import geo.AddressRepository;
import wrappers.AuthRequest;
import wrappers.BindingWrapper;
import wrappers.CartFactory;
import wrappers.CartRepository;
import wrappers.DataFactory;
import wrappers.ImageWrapper;
import wrappers.InterceptorDescriptor;
import geo.GeoRepository;
import wrappers.ListDescriptor;
import wrappers.ResultWrapper;
import wrappers.RetrofitDescriptor;
import wrappers.ServiceHolderDescriptor;
import wrappers.StoreFactory;
import geo.RouteRepository;

import clients.ApiClient;
import clients.CacheConfig;
import app.documents.source.DocumentStoreSource;
import clients.HttpClient;
import clients.LogSink;
import clients.SessionStore;
import clients.ThemeSetting;

import holders.CartHolder;
import holders.DetailHolder;
import holders.ImageHolder;
import holders.InterceptorHolder;
import holders.ListHolder;
import holders.ListRepository;
import holders.LoaderHolder;
import holders.RequestHolder;

import interactors.DocumentInteractor;
import interactors.ProfileInteractor;
import interactors.RouteHolder;
import interactors.RouteSource;
import interactors.SessionRouter;
import interactors.SyncInteractor;
import interactors.TimeslotSource;

import scheduling.SchedulingInteractor;

import notifications.NotificationBuilder;
import notifications.NotificationSource;

import wrapping.Wrapper;

import app.wiring.Notifier;
import analytics.Analytics;
import telemetry.Telemetry;
import device.Device;
import permission.Permission;
import crypto.Crypto;

import app.registration.terms.RegistrationTermsPresenter;

import app.map.layers.MapLayerModule;

import config.ConfigReader;
import config.ConfigReference;
import config.ConfigStore;

import system.ClockSource;
import system.SessionStoreSource;

import account.AccountModule;
import account.StateModule;

import common.Pair;

import network.NetworkSource;

import core.AppState;

import framework.Actor;
import framework.ChildManager;

import dispatch.Dispatcher;

import events.EventSource;

import factory.SwitchingFactory;

import app.repository.ProviderFactory;

import assembly.SwitchFactory;

import core.CoreComponent;
import core.ProviderSource;

import modules.ProviderModule;

import app.profile.data.DocumentManager;
import app.profile.data.DocumentStoreProxy;

import app.documents.DocumentManagerApi;
import app.documents.DocumentStore;

import ordering.OrderRepo;
import ordering.OrderRouter;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import appconfig.AppConfigModule;

import accounts.UserSession;

import app.data.DataRepository;
import app.places.data.PlacesRepository;
import app.referral.ReferralService;
import app.services.CouponService;

import remote.TransactionsService;

import profiles.ProfileStore;

import wallets.WalletProvider;
import wallets.WalletStore;
import wallets.WalletStreams;

import java.util.Objects;

/**
 * Several public methods share a name with a field that holds a different binding
 * (createSessionHolder, cacheSupplier, createDetailHolder, createDeviceClient, listSupplier). Call
 * sites pick one by the parentheses, so renaming either side changes which one they reach.
 */
public final class AppComponent implements AppGraph, core.AppComponent, app.di.Component {
    /**
     * Read by createDocumentInteractor and createNavigationInteractor for the order router and
     * order repo; set once in the constructor.
     */
    public final AccountModule accountModule;
    // The account module under the names that the wallet and trip payment screens read it by.
    public final AccountModule accountComponent;
    public final AccountModule cardModule;
    // The wallet screen's published collections, one pair per graph.
    public final WalletStreams walletStreams = new WalletStreams();
    public final AppConfigModule appConfigModule;
    public final CoreComponent coreComponent;
    // The core component under the name that detail and payment screens read it by.
    public final CoreComponent viewModule;
    /**
     * The parent scope passed to the constructor, which also hands it to the StateModule that
     * feeds the cart factory.
     */
    public final ParentScope createDeviceClient;
    /**
     * Unmemoized: each get() asks the core component for its actor pair again and throws
     * NullPointerException if that is null.
     */
    public Provider<Pair<? extends Actor<?>, ? extends ChildManager>> cacheProvider;
    /**
     * Memoized: the first get() takes the actor pair through ScopedProvider kind 0 and keeps it,
     * so later changes to the core component's pair are not seen here.
     */
    public Provider<Pair<AppState, core.AppComponent>> cacheSupplier;
    /**
     * The AppState taken once from the memoized pair's first element through ScopedProvider kind
     * 2.
     */
    public Provider<AppState> createInteractor;
    /**
     * The order data provider of that AppState (ScopedProvider kind 1), memoized. Many factories
     * below read it back from this field, so it must be set before them.
     */
    public Provider<Dispatcher> createPagerAdapter;
    public Provider<ListInteractor> createListInteractor;
    /**
     * Unmemoized view of the account module's product store; most SwitchFactory bindings and the
     * CartFactory below read it.
     */
    public Provider<ProductStore> createDetailHolder;
    /**
     * The raw document manager factory; createSettingsHolder is the memoized wrapper over the same
     * factory, and schedulingInteractor reads only that one.
     */
    public Provider<DocumentManager> createNetworkHolder;
    public Provider<DocumentManagerApi> createSettingsHolder;
    public Provider<ProviderDescriptor> authFactory;
    public Provider<SessionStore> createSessionHolder;
    public Provider<DocumentStoreProxy> syncHandler;
    public Provider<DocumentStore> settingsSupplier;
    public Provider<CacheStore> localStoreFactory;
    public Provider<StoreFactory> repositoryFactory;
    public Provider<ListRepository> notificationSupplier;
    public Provider<ClientDescriptor> clientFactory;
    public Provider<DataFactory> loaderFactory;
    public Provider<LoaderHolder> loaderSupplier;
    public Provider<PageDescriptor> pageFactory;
    public Provider<ListDescriptor> listFactory;
    public Provider<ListHolder> listSupplier;
    public Provider<ServiceDescriptor> serviceFactory;
    public Provider<ServiceHolderDescriptor> serviceHolder;
    public Provider<DetailHolder> detailSupplier;
    public Provider<HttpDescriptor> httpFactory;
    public Provider<HttpClient> httpClient;
    public Provider<RetrofitDescriptor> retrofitFactory;
    public Provider<RequestHolder> retrofitSupplier;
    public Provider<ApiDescriptor> apiFactory;
    public Provider<ApiClient> apiSupplier;
    public Provider<InterceptorDescriptor> interceptorFactory;
    public Provider<InterceptorHolder> interceptorSupplier;
    public Provider<CacheConfig> cacheConfig;
    public Provider<ImageDescriptor> imageFactory;
    public Provider<ImageWrapper> imageHolder;
    public Provider<ImageHolder> imageSupplier;
    public Provider<EventSource> fileFactory;
    public Provider<Notifier> pushSupplier;
    public Provider<Analytics> wsSupplier;
    public Provider<RegistrationTermsPresenter> registrationTermsPresenter;
    public Provider<Permission> cryptoSupplier;
    public Provider<Telemetry> keySupplier;
    public Provider<Device> audioSupplier;
    public Provider<Crypto> videoSupplier;
    public Provider<NetworkSource> analyticsFactory;
    public Provider<MapLayerModule> telemetrySupplier;
    public Provider<ConfigStore> deviceSupplier;
    public Provider<SyncSource> permissionFactory;
    public Provider<ConfigReference> configHolder;
    public Provider<DocumentStoreSource> clockFactory;
    public Provider<CartRepository> syncRepository;
    public Provider<CartHolder> syncSupplierHolder;
    public Provider<ClockSource> sessionFactory;
    public Provider<AccountDescriptor> accountFactory;
    public Provider<AddressRepository> accountRepository;
    public Provider<AddressRepository> accountSupplier;
    public Provider<LanguageDescriptor> languageFactory;
    public Provider<GeoRepository> languageRepository;
    public Provider<GeoRepository> languageSupplier;
    public Provider<SessionStoreSource> sessionStoreFactory;
    public Provider<ThemeDescriptor> themeFactory;
    public Provider<ThemeSetting> themeConfig;
    public Provider<RouteRepository> themeRepository;
    public Provider<RouteRepository> themeSupplier;
    public Provider<LogSink> logFactory;
    // The map layer module binding under the names that presenters read it by.
    public Provider<MapLayerModule> navigatorProvider;

    /**
     * The operations presenters start through the map layer module (the address picker's).
     */
    public final Provider<app.map.layers.UseCases> useCasesProvider = () -> new app.map.layers.UseCases(navigatorProvider.get());
    /**
     * The same memoized map layer module as telemetrySupplier and navigatorProvider; all four
     * names get one provider in the map layer step.
     */
    public Provider<MapLayerModule> mapLayerModuleProvider;
    public Provider<MapLayerModule> paymentInteractorProvider;
    /**
     * Null until the constructor's last statement assigns it.
     */
    public Provider<TransactionsService> walletServiceProvider;
    // The core component and this component under the names that the home screen reads them by.
    public final CoreComponent core;
    public final AppComponent app = this;
    // The backend's estimates and prices, and the home screen's router, for the home screen.
    public final Provider<ui.EstimateApi> estimateApiProvider;
    public final Provider<cl.ApiClient> apiClientProvider;
    public final Provider<app.map.layers.ScreenRouter> screenRouterProvider;

    // Every binding that is not already a SingletonProvider gets wrapped in one.
    public AppComponent(ProviderModule module, ParentScope parent, AppConfigModule appConfig, CoreComponent core, AccountModule account, ComponentArgs args) {
        this.accountModule = account;
        this.accountComponent = account;
        this.cardModule = account;
        this.appConfigModule = appConfig;
        this.coreComponent = core;
        this.viewModule = core;
        this.core = core;
        // Method references: each get() calls the core component again, so nothing here is
        // memoized.
        this.estimateApiProvider = core::estimateApi;
        this.apiClientProvider = core::apiClient;
        // Builds a new ScreenRouter on each get(). The lambda reads telemetrySupplier at call
        // time, so it works even though it is created before that field is set.
        this.screenRouterProvider = () -> new app.map.layers.ScreenRouter(telemetrySupplier.get());
        this.createDeviceClient = parent;

        // The cast and assignment happen in one expression: the field keeps the raw provider and
        // the local keeps its concrete type for the ScopedProvider below.
        CacheProvider actorPairProvider = (CacheProvider) (this.cacheProvider = new CacheProvider(core));
        // Kind 0 returns the pair itself after null checks, so wrapping it in DoubleCheck next
        // gives one pair per component.
        Provider pairProvider = new ScopedProvider(module, actorPairProvider, 0);
        // DoubleCheck.provider memoizes: the first get() computes and caches the value, and later
        // calls return it. The instanceof test only skips wrapping a provider that is already
        // memoized.
        if (!(pairProvider instanceof DoubleCheck)) {
            pairProvider = DoubleCheck.provider(pairProvider);
        }
        this.cacheSupplier = pairProvider;

        // Kind 2 reads pair.first as the AppState. It takes the memoized pairProvider, so the
        // state comes from the same pair as cacheSupplier.
        Provider stateProvider = new ScopedProvider(module, pairProvider, 2);
        if (!(stateProvider instanceof DoubleCheck)) {
            stateProvider = DoubleCheck.provider(stateProvider);
        }
        this.createInteractor = stateProvider;

        // Kind 1 casts its delegate's value to AppState and returns its order data provider, so
        // the delegate here must yield the state, not the pair.
        Provider dispatcherProvider = new ScopedProvider(module, stateProvider, 1);
        if (!(dispatcherProvider instanceof DoubleCheck)) {
            dispatcherProvider = DoubleCheck.provider(dispatcherProvider);
        }
        this.createPagerAdapter = dispatcherProvider;

        // SwitchingFactory and SwitchFactory get their inputs plus an int they receive unchanged.
        // Each binding below repeats the pattern of an unmemoized field followed by a
        // DoubleCheck-wrapped field over the same factory.
        SwitchingFactory listInteractorFactory = (SwitchingFactory) (this.createListInteractor = new SwitchingFactory(dispatcherProvider, 17));
        // Stored before the document manager step because that step and many later ones read it
        // back from createDetailHolder.
        DatabaseProvider productStoreProvider = (DatabaseProvider) (this.createDetailHolder = new DatabaseProvider(account));
        ActorSource actorSource = ActorSource.Holder.instance;
        Provider documentManagerFactory = new SwitchFactory(listInteractorFactory, actorSource, productStoreProvider, 11);
        this.createNetworkHolder = documentManagerFactory;
        // createNetworkHolder keeps the raw factory and createSettingsHolder the memoized one;
        // both wrap the same SwitchFactory instance.
        this.createSettingsHolder = !(documentManagerFactory instanceof DoubleCheck) ? DoubleCheck.provider(documentManagerFactory) : documentManagerFactory;

        // Reading the field back gives the memoized dispatcher, the same object dispatcherProvider
        // holds.
        Provider<Dispatcher> authDispatcher = this.createPagerAdapter;
        this.authFactory = new SwitchingFactory(authDispatcher, 14);
        // A shared holder instance, wrapped only when it is not already a DoubleCheck. The
        // possibly wrapped provider is what both createSessionHolder and the document store
        // factory receive.
        Provider authSource = AuthSource.Holder.instance;
        if (!(authSource instanceof DoubleCheck)) {
            authSource = DoubleCheck.provider(authSource);
        }
        this.createSessionHolder = authSource;

        Provider<ProviderDescriptor> authFactory = this.authFactory;
        Provider<ProductStore> documentProducts = this.createDetailHolder;
        Provider documentStoreFactory = new SwitchFactory(authFactory, documentProducts, authSource, 10);
        this.syncHandler = documentStoreFactory;
        this.settingsSupplier = !(documentStoreFactory instanceof DoubleCheck) ? DoubleCheck.provider(documentStoreFactory) : documentStoreFactory;

        // Built from the account module's cache store. It feeds the store factory whose memoized
        // form, notificationSupplier, backs settingsHolder().
        LocalStoreProvider cacheStoreProvider = (LocalStoreProvider) (this.localStoreFactory = new LocalStoreProvider(account));
        ReadySource readySource = ReadySource.Holder.instance;
        Provider<ProductStore> storeProducts = this.createDetailHolder;
        Provider storeFactory = new SwitchFactory(cacheStoreProvider, readySource, storeProducts, 4);
        this.repositoryFactory = storeFactory;
        this.notificationSupplier = !(storeFactory instanceof DoubleCheck) ? DoubleCheck.provider(storeFactory) : storeFactory;

        Provider<Dispatcher> clientDispatcher = this.createPagerAdapter;
        SwitchingFactory clientDescriptorFactory = (SwitchingFactory) (this.clientFactory = new SwitchingFactory(clientDispatcher, 15));
        ServiceLocator serviceLocator = ServiceLocator.Holder.instance;
        Provider<ProductStore> dataProducts = this.createDetailHolder;
        Provider dataFactory = new SwitchFactory(clientDescriptorFactory, serviceLocator, dataProducts, 5);
        this.loaderFactory = dataFactory;
        this.loaderSupplier = !(dataFactory instanceof DoubleCheck) ? DoubleCheck.provider(dataFactory) : dataFactory;

        Provider<Dispatcher> pageDispatcher = this.createPagerAdapter;
        SwitchingFactory pageDescriptorFactory = (SwitchingFactory) (this.pageFactory = new SwitchingFactory(pageDispatcher, 18));
        PermissionProvider permissionProvider = PermissionProvider.Holder.instance;
        Provider<ProductStore> listProducts = this.createDetailHolder;
        Provider listDescriptorFactory = new SwitchFactory(pageDescriptorFactory, permissionProvider, listProducts, 6);
        this.listFactory = listDescriptorFactory;
        this.listSupplier = !(listDescriptorFactory instanceof DoubleCheck) ? DoubleCheck.provider(listDescriptorFactory) : listDescriptorFactory;

        Provider<Dispatcher> serviceDispatcher = this.createPagerAdapter;
        SwitchingFactory serviceDescriptorFactory = (SwitchingFactory) (this.serviceFactory = new SwitchingFactory(serviceDispatcher, 19));
        HttpClientProvider httpClientProvider = HttpClientProvider.Holder.instance;
        Provider<ProductStore> serviceProducts = this.createDetailHolder;
        Provider serviceHolderFactory = new SwitchFactory(serviceDescriptorFactory, httpClientProvider, serviceProducts, 7);
        this.serviceHolder = serviceHolderFactory;
        this.detailSupplier = !(serviceHolderFactory instanceof DoubleCheck) ? DoubleCheck.provider(serviceHolderFactory) : serviceHolderFactory;

        Provider<Dispatcher> httpDispatcher = this.createPagerAdapter;
        // The theme source is memoized before use, so httpClient and the retrofit descriptor
        // factory share one instance.
        this.httpFactory = new SwitchingFactory(httpDispatcher, 22);
        Provider themeSource = ThemeSource.Holder.instance;
        if (!(themeSource instanceof DoubleCheck)) {
            themeSource = DoubleCheck.provider(themeSource);
        }
        this.httpClient = themeSource;
        Provider<HttpDescriptor> httpDescriptors = this.httpFactory;
        Provider<ProductStore> retrofitProducts = this.createDetailHolder;
        Provider retrofitDescriptorFactory = new SwitchFactory(httpDescriptors, themeSource, retrofitProducts, 9);
        this.retrofitFactory = retrofitDescriptorFactory;
        this.retrofitSupplier = !(retrofitDescriptorFactory instanceof DoubleCheck) ? DoubleCheck.provider(retrofitDescriptorFactory) : retrofitDescriptorFactory;

        Provider<Dispatcher> apiDispatcher = this.createPagerAdapter;
        this.apiFactory = new SwitchingFactory(apiDispatcher, 20);
        Provider apiSource = ApiSource.Holder.instance;
        if (!(apiSource instanceof DoubleCheck)) {
            apiSource = DoubleCheck.provider(apiSource);
        }
        this.apiSupplier = apiSource;
        Provider<ApiDescriptor> apiDescriptors = this.apiFactory;
        Provider<ProductStore> interceptorProducts = this.createDetailHolder;
        Provider interceptorDescriptorFactory = new SwitchFactory(apiDescriptors, apiSource, interceptorProducts, 8);
        this.interceptorFactory = interceptorDescriptorFactory;
        this.interceptorSupplier = !(interceptorDescriptorFactory instanceof DoubleCheck) ? DoubleCheck.provider(interceptorDescriptorFactory) : interceptorDescriptorFactory;

        // The settings source serves both as cacheConfig and as the image wrapper factory's first
        // argument. That call takes its arguments in a different order from the other
        // SwitchFactory calls.
        Provider settingsSource = SettingsSource.Holder.instance;
        if (!(settingsSource instanceof DoubleCheck)) {
            settingsSource = DoubleCheck.provider(settingsSource);
        }
        this.cacheConfig = settingsSource;
        Provider<Dispatcher> imageDispatcher = this.createPagerAdapter;
        SwitchingFactory imageDescriptorFactory = (SwitchingFactory) (this.imageFactory = new SwitchingFactory(imageDispatcher, 13));
        Provider<ProductStore> imageProducts = this.createDetailHolder;
        Provider imageWrapperFactory = new SwitchFactory(settingsSource, imageDescriptorFactory, imageProducts, 3);
        this.imageHolder = imageWrapperFactory;
        this.imageSupplier = !(imageWrapperFactory instanceof DoubleCheck) ? DoubleCheck.provider(imageWrapperFactory) : imageWrapperFactory;

        // One event source provider backs seven SwitchingFactory bindings, each with a different
        // int. None of them is wrapped in DoubleCheck here, and the event source is fetched from
        // the core component on each get().
        ImageLoaderProvider eventSourceProvider = new ImageLoaderProvider(core);
        this.fileFactory = eventSourceProvider;
        this.pushSupplier = new SwitchingFactory(eventSourceProvider, 7);
        this.wsSupplier = new SwitchingFactory(eventSourceProvider, 11);
        this.registrationTermsPresenter = new SwitchingFactory(eventSourceProvider, 6);
        this.cryptoSupplier = new SwitchingFactory(eventSourceProvider, 8);
        this.keySupplier = new SwitchingFactory(eventSourceProvider, 10);
        this.audioSupplier = new SwitchingFactory(eventSourceProvider, 5);
        this.videoSupplier = new SwitchingFactory(eventSourceProvider, 9);

        AnalyticsProvider networkSourceProvider = (AnalyticsProvider) (this.analyticsFactory = new AnalyticsProvider(core));
        Provider<Pair<AppState, core.AppComponent>> statePairs = this.cacheSupplier;
        // The map layer module comes from ProviderSource over the memoized state pair and the
        // core's network source. It is memoized and published under four field names.
        Provider mapLayerFactory = new ProviderSource(module, statePairs, networkSourceProvider);
        this.telemetrySupplier = !(mapLayerFactory instanceof DoubleCheck) ? DoubleCheck.provider(mapLayerFactory) : mapLayerFactory;
        this.navigatorProvider = this.telemetrySupplier;
        this.mapLayerModuleProvider = this.telemetrySupplier;
        this.paymentInteractorProvider = this.telemetrySupplier;

        // The cart chain: a config store, a config reference and a StateModule over the parent
        // scope and the memoized AppState all go into CartFactory.
        NetworkClientProvider configStoreProvider = (NetworkClientProvider) (this.deviceSupplier = new NetworkClientProvider(core));
        SwitchingFactory syncSourceFactory = (SwitchingFactory) (this.permissionFactory = new SwitchingFactory(configStoreProvider, 4));
        ConfigProvider configReferenceProvider = (ConfigProvider) (this.configHolder = new ConfigProvider(core));
        Provider<AppState> states = this.createInteractor;
        // StateModule receives createInteractor, so this step must run after the state provider
        // step.
        StateModule stateModule = (StateModule) (this.clockFactory = new StateModule(parent, states));
        Provider<ProductStore> cartProducts = this.createDetailHolder;
        Provider cartFactory = new CartFactory(syncSourceFactory, configReferenceProvider, cartProducts, stateModule);
        this.syncRepository = cartFactory;
        this.syncSupplierHolder = !(cartFactory instanceof DoubleCheck) ? DoubleCheck.provider(cartFactory) : cartFactory;

        // Account, language and theme repositories use ProviderFactory. The account chain draws on
        // the core's clock source, the language chain on the dispatcher, and the theme chain on
        // the session store.
        RepositoryProvider clockSourceProvider = (RepositoryProvider) (this.sessionFactory = new RepositoryProvider(core));
        SwitchingFactory accountDescriptorFactory = (SwitchingFactory) (this.accountFactory = new SwitchingFactory(clockSourceProvider, 12));
        AccountSource accountSource = AccountSource.Holder.instance;
        // Here the holder instance comes first and the descriptor factory second, the reverse of
        // the language and theme calls below.
        Provider accountRepositoryFactory = new ProviderFactory(accountSource, accountDescriptorFactory, 2);
        this.accountRepository = accountRepositoryFactory;
        this.accountSupplier = !(accountRepositoryFactory instanceof DoubleCheck) ? DoubleCheck.provider(accountRepositoryFactory) : accountRepositoryFactory;

        Provider<Dispatcher> languageDispatcher = this.createPagerAdapter;
        SwitchingFactory languageDescriptorFactory = (SwitchingFactory) (this.languageFactory = new SwitchingFactory(languageDispatcher, 21));
        LanguageSource languageSource = LanguageSource.Holder.instance;
        Provider languageRepositoryFactory = new ProviderFactory(languageDescriptorFactory, languageSource, 4);
        this.languageRepository = languageRepositoryFactory;
        this.languageSupplier = !(languageRepositoryFactory instanceof DoubleCheck) ? DoubleCheck.provider(languageRepositoryFactory) : languageRepositoryFactory;

        SessionStoreFactory sessionStoreProvider = (SessionStoreFactory) (this.sessionStoreFactory = new SessionStoreFactory(core));
        this.themeFactory = new SwitchingFactory(sessionStoreProvider, 16);
        Provider sessionSource = SessionSource.Holder.instance;
        if (!(sessionSource instanceof DoubleCheck)) {
            sessionSource = DoubleCheck.provider(sessionSource);
        }
        this.themeConfig = sessionSource;
        Provider<ThemeDescriptor> themeFactory = this.themeFactory;
        Provider themeRepositoryFactory = new ProviderFactory(themeFactory, sessionSource, 3);
        this.themeRepository = themeRepositoryFactory;
        this.themeSupplier = !(themeRepositoryFactory instanceof DoubleCheck) ? DoubleCheck.provider(themeRepositoryFactory) : themeRepositoryFactory;

        Provider logSource = LogSource.Holder.instance;
        // The log source ends up memoized; no other step in this constructor reads logFactory.
        this.logFactory = !(logSource instanceof DoubleCheck) ? DoubleCheck.provider(logSource) : logSource;

        // Unscoped: each get() is a new service over the core component's transactions API.
        this.walletServiceProvider = () -> new TransactionsService(core.transactionsApi());
    }

    /**
     * Both arguments come from memoized providers, so every interactor returned shares one
     * document manager and one document store.
     */
    public final SchedulingInteractor schedulingInteractor() {
        DocumentManagerApi manager = createSettingsHolder.get();
        DocumentStore store = settingsSupplier.get();
        return new SchedulingInteractor(manager, store);
    }

    /**
     * Component methods check each core value with requireNonNull. A null from the core component
     * therefore fails here with a NullPointerException instead of inside the new object.
     */
    public final RouteSource createRouteSource() {
        ConfigStore auth = coreComponent.configStore();
        Objects.requireNonNull(auth, "Cannot return null from a non-@Nullable component method");
        Scheduler scheduler = coreComponent.scheduler();
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method");
        return new RouteSource(auth, scheduler);
    }

    /**
     * Uses the memoized theme repository, so all notification builders share it; the config reader
     * is read fresh on each call.
     */
    public final NotificationBuilder createNotificationInteractor() {
        RouteRepository themeHolder = themeSupplier.get();
        ConfigReader pushSrc = coreComponent.configReader();
        Objects.requireNonNull(pushSrc, "Cannot return null from a non-@Nullable component method");
        return new NotificationBuilder(themeHolder, pushSrc);
    }

    /**
     * Wraps a new StreamProvider over the shared dispatcher and the core's clock and scheduler.
     * createCacheHolder returns the same wrapper type over the loader holder instead.
     */
    public final ResultWrapper createStoreRepository() {
        Dispatcher handler = createPagerAdapter.get();
        ClockSource clock = coreComponent.clockSource();
        Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable component method");
        Scheduler scheduler = coreComponent.scheduler();
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method");
        StreamProvider storeProvider = new StreamProvider(handler, clock, scheduler);
        return new ResultWrapper(storeProvider);
    }

    public final DocumentInteractor createDocumentInteractor() {
        ConfigReader settingsHolder = coreComponent.configReader();
        Objects.requireNonNull(settingsHolder, "Cannot return null from a non-@Nullable component method");
        Dispatcher storeProvider = createPagerAdapter.get();
        // A new BindingDescriptor with 0 over the shared dispatcher; createSettingsRepository
        // builds one with 1 over the same dispatcher.
        BindingDescriptor storeSource = new BindingDescriptor(storeProvider, 0);
        BindingWrapper settingsSupplier = new BindingWrapper(storeSource);
        OrderRouter cacheSrc = accountModule.orderRouter();
        Objects.requireNonNull(cacheSrc, "Cannot return null from a non-@Nullable component method");
        return new DocumentInteractor(settingsHolder, settingsSupplier, cacheSrc);
    }

    /**
     * The pair's first is a new Wrapper over the core config store and its second is the account
     * module's order repo; nothing is cached.
     */
    public final Pair<Wrapper, OrderRepo> createNavigationInteractor() {
        ConfigStore settingsHolder = coreComponent.configStore();
        Objects.requireNonNull(settingsHolder, "Cannot return null from a non-@Nullable component method");
        Wrapper settingsSupplier = new Wrapper(settingsHolder);
        OrderRepo localStoreFactory = accountModule.orderRepo();
        Objects.requireNonNull(localStoreFactory, "Cannot return null from a non-@Nullable component method");
        return new Pair<>(settingsSupplier, localStoreFactory);
    }

    /**
     * The list holder is shared through the memoized listSupplier. The address repository also
     * comes from a memoized provider but gets a new Wrapper on each call.
     */
    public final RouteHolder createRouteHolder() {
        ListHolder repositoryFactory = listSupplier.get();
        AddressRepository notification = accountSupplier.get();
        Wrapper settingsSupplier = new Wrapper(notification);
        Scheduler handler = coreComponent.scheduler();
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
        return new RouteHolder(repositoryFactory, settingsSupplier, handler);
    }

    /**
     * Every NotificationSource shares the memoized cart holder.
     */
    public final NotificationSource createConfigInteractor() {
        CartHolder localStore = syncSupplierHolder.get();
        ConfigReader notificationFactory = coreComponent.configReader();
        Objects.requireNonNull(notificationFactory, "Cannot return null from a non-@Nullable component method");
        return new NotificationSource(localStore, notificationFactory);
    }

    /**
     * Shares the memoized detail holder. The reader is null-checked before the scheduler is read,
     * so a null reader is reported first.
     */
    public final TimeslotSource createTimeslotSource() {
        DetailHolder settingsSupplier = detailSupplier.get();
        ConfigReader pushSource = coreComponent.configReader();
        Objects.requireNonNull(pushSource, "Cannot return null from a non-@Nullable component method");
        Scheduler pushSupplier = coreComponent.scheduler();
        Objects.requireNonNull(pushSupplier, "Cannot return null from a non-@Nullable component method");
        return new TimeslotSource(settingsSupplier, pushSource, pushSupplier);
    }

    /**
     * Builds an AuthRequest from the config store and a descriptor over the dispatcher, then wraps
     * it. The store is null-checked before the dispatcher is read.
     */
    public final Wrapper createSettingsRepository() {
        ConfigStore storeProvider = coreComponent.configStore();
        Objects.requireNonNull(storeProvider, "Cannot return null from a non-@Nullable component method");
        Dispatcher registrationTermsSource = createPagerAdapter.get();
        BindingDescriptor authFactory = new BindingDescriptor(registrationTermsSource, 1);
        AuthRequest auth = new AuthRequest(storeProvider, authFactory);
        return new Wrapper(auth);
    }

    /**
     * A new descriptor factory is built on each call, so sync interactors differ but share the
     * memoized dispatcher.
     */
    public final SyncInteractor createSyncInteractor() {
        DescriptorFactory handler = new DescriptorFactory(createPagerAdapter.get(), 1);
        Wrapper scheduler = new Wrapper(handler, null);
        Scheduler crypto = coreComponent.scheduler();
        Objects.requireNonNull(crypto, "Cannot return null from a non-@Nullable component method");
        return new SyncInteractor(scheduler, crypto);
    }

    /**
     * Both arguments are memoized, so every ProfileInteractor shares the image holder and request
     * holder. createSessionRouter shares the same request holder.
     */
    public final ProfileInteractor createAccountInteractor() {
        return new ProfileInteractor(imageSupplier.get(), retrofitSupplier.get());
    }

    public final ResultWrapper createCacheHolder() {
        return new ResultWrapper(loaderSupplier.get());
    }

    /**
     * Unlike the earlier component methods, there are no null checks: whatever the core returns is
     * passed on as is.
     */
    public final CouponService couponService() {
        return new CouponService(coreComponent.couponApi(), coreComponent.couponStore());
    }

    /**
     * The coupon service, under the name that the coupon activation screen reads it by.
     */
    public final CouponService createSessionHolder() {
        // Delegates, so this method and couponService each return a separate new service per call.
        return couponService();
    }

    /**
     * The navigator that starts screens; set by whoever builds the component (the platform's).
     */
    public fi.Navigator navigator;

    /**
     * Returns null until navigator is assigned; the constructor never sets it.
     */
    public final fi.Navigator navigator() {
        return navigator;
    }

    /**
     * A new ReferralService per call over the core's referral API.
     */
    public final ReferralService referralService() {
        return new ReferralService(coreComponent.referralApi());
    }

    /**
     * A new repository over the shared state pair on every call.
     */
    public final DataRepository cacheSupplier() {
        // Reads the memoized field of the same name, so every repository sees the pair fixed at
        // that field's first get().
        return new DataRepository(cacheSupplier.get());
    }

    /**
     * A new repository over the core component's coupon store on every call.
     */
    public final DataRepository couponRepository() {
        return new DataRepository(coreComponent.couponStore());
    }

    /**
     * A new PlacesRepository per call; locationSource builds over the same places API.
     */
    public final PlacesRepository createDetailHolder() {
        return new PlacesRepository(coreComponent.placesApi());
    }

    /**
     * Decides when list screens play their swipe demo.
     */
    public final app.services.RouteSource createDeviceClient() {
        // The flags and the scheduler come from the core on each call, without null checks.
        return new app.services.RouteSource(coreComponent.swipeDemoFlags(), coreComponent.scheduler());
    }

    /**
     * walletProvider, walletStore, authInteractor, orderInteractor and orderPolicy each build a
     * new object per call over the core's wallet API.
     */
    public final WalletProvider walletProvider() {
        return new WalletProvider(coreComponent.walletApi());
    }

    public final WalletStore walletStore() {
        return new WalletStore(coreComponent.walletApi());
    }

    /**
     * Returns the single instance created with this component, so every caller shares its
     * collections.
     */
    public final WalletStreams walletStreams() {
        return walletStreams;
    }

    /**
     * Passes the core component's value straight through, like tariffApi, cardStore and
     * userSession.
     */
    public final ProfileStore profileStore() {
        return coreComponent.profileStore();
    }

    public final vg.TariffApi tariffApi() {
        return coreComponent.tariffApi();
    }

    /**
     * What the user can pay an order with.
     */
    public final interactor.AuthInteractor authInteractor() {
        return new interactor.AuthInteractor(coreComponent.walletApi(), coreComponent.cardUseCase());
    }

    /**
     * The backend's service classes and their prices for a route.
     */
    public final javax.inject.Provider<ui.LoaderSource> loaderSourceProvider = this::loaderSource;

    /**
     * Called on every get() of loaderSourceProvider, so that provider is not memoized.
     */
    private ui.LoaderSource loaderSource() {
        return coreComponent.loaderSource();
    }

    /**
     * The tariffs offered for the order being made, with their arrival times.
     */
    public final interactor.ListSupplier listSupplier() {
        // Returns the field below rather than a new object, so all callers share one tariff list
        // for the component's life. The field initializer runs when the component is built, before
        // this method can be called.
        return orderTariffs;
    }

    public final interactor.ListSupplier orderTariffs = new interactor.ListSupplier();

    /**
     * Chooses the payment method of a new order.
     */
    public final orderutil.CreateOrderUtils createOrderUtils() {
        return new orderutil.CreateOrderUtils(null, null);
    }

    public final app.order2.CardStore cardStore() {
        return coreComponent.cardStore();
    }

    /**
     * The destinations the home screen offers: the user's saved places.
     */
    public final ni.LocationSource locationSource() {
        return new ni.LocationSource(coreComponent.placesApi());
    }

    /**
     * The backend's order settings as the state holds them.
     */
    public final app.order2.AppSettings appSettings() {
        // Reads the core's actor pair directly on each call rather than the memoized
        // cacheSupplier, so it follows whatever pair the core returns now.
        return new app.order2.AppSettings(coreComponent.actorPair().first.settings);
    }

    public final ji.OrderInteractor orderInteractor() {
        return new ji.OrderInteractor(coreComponent.walletApi());
    }

    public final ji.OrderPolicy orderPolicy() {
        return new ji.OrderPolicy(coreComponent.walletApi());
    }

    /**
     * Whether the home screen's pickup pin follows the map's camera.
     */
    public final boolean trackingMode() {
        // A constant; nothing in this class changes it.
        return true;
    }

    public final UserSession userSession() {
        return coreComponent.userSession();
    }

    /**
     * Shares the memoized request holder with createAccountInteractor.
     */
    public final SessionRouter createSessionRouter() {
        return new SessionRouter(retrofitSupplier.get());
    }

    /**
     * A formatter over the account's lists of the store factory.
     */
    public final format.Formatter settingsHolder() {
        // notificationSupplier is the memoized store factory built from the account's cache store,
        // the ready source and the product store.
        return new format.Formatter(notificationSupplier.get());
    }

    /**
     * Each nested provider reads one value from the core component or account module on every
     * get(). It throws NullPointerException on null and caches nothing, leaving memoizing to the
     * DoubleCheck wrappers in the constructor.
     */
    public static final class SessionStoreFactory implements Provider {
        public final CoreComponent component;

        @Override
        public Object get() {
            SessionStoreSource pushSrc = component.sessionStoreSource();
            Objects.requireNonNull(pushSrc, "Cannot return null from a non-@Nullable component method");
            return pushSrc;
        }

        public SessionStoreFactory(CoreComponent component) {
            this.component = component;
        }
    }

    public static final class RepositoryProvider implements Provider {
        public final CoreComponent component;

        @Override
        public Object get() {
            ClockSource repositoryFactory = component.clockSource();
            Objects.requireNonNull(repositoryFactory, "Cannot return null from a non-@Nullable component method");
            return repositoryFactory;
        }

        public RepositoryProvider(CoreComponent component) {
            this.component = component;
        }
    }

    public static final class ConfigProvider implements Provider {
        public final CoreComponent component;

        @Override
        public Object get() {
            ConfigReference registrationTermsSource = component.configReference();
            Objects.requireNonNull(registrationTermsSource, "Cannot return null from a non-@Nullable component method");
            return registrationTermsSource;
        }

        public ConfigProvider(CoreComponent component) {
            this.component = component;
        }
    }

    public static final class NetworkClientProvider implements Provider {
        public final CoreComponent component;

        @Override
        public Object get() {
            ConfigStore registrationTermsStore = component.configStore();
            Objects.requireNonNull(registrationTermsStore, "Cannot return null from a non-@Nullable component method");
            return registrationTermsStore;
        }

        public NetworkClientProvider(CoreComponent component) {
            this.component = component;
        }
    }

    public static final class AnalyticsProvider implements Provider {
        public final CoreComponent component;

        @Override
        public Object get() {
            NetworkSource analytics = component.networkSource();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }

        public AnalyticsProvider(CoreComponent component) {
            this.component = component;
        }
    }

    public static final class ImageLoaderProvider implements Provider {
        public final CoreComponent component;

        @Override
        public Object get() {
            EventSource imageLoader = component.eventSource();
            Objects.requireNonNull(imageLoader, "Cannot return null from a non-@Nullable component method");
            return imageLoader;
        }

        public ImageLoaderProvider(CoreComponent component) {
            this.component = component;
        }
    }

    /**
     * LocalStoreProvider and DatabaseProvider read the account module, not the core component.
     */
    public static final class LocalStoreProvider implements Provider {
        public final AccountModule module;

        @Override
        public Object get() {
            CacheStore localStore = this.module.cacheStore();
            Objects.requireNonNull(localStore, "Cannot return null from a non-@Nullable component method");
            return localStore;
        }

        public LocalStoreProvider(AccountModule module) {
            this.module = module;
        }
    }

    public static final class DatabaseProvider implements Provider {
        public final AccountModule module;

        @Override
        public Object get() {
            ProductStore remoteStore = this.module.productStore();
            Objects.requireNonNull(remoteStore, "Cannot return null from a non-@Nullable component method");
            return remoteStore;
        }

        public DatabaseProvider(AccountModule module) {
            this.module = module;
        }
    }

    /**
     * The unmemoized source of the actor pair; only the ScopedProvider chain in the constructor
     * memoizes its result.
     */
    public static final class CacheProvider implements Provider {
        public final CoreComponent component;

        @Override
        public Object get() {
            Pair cacheStore = component.actorPair();
            Objects.requireNonNull(cacheStore, "Cannot return null from a non-@Nullable component method");
            return cacheStore;
        }

        public CacheProvider(CoreComponent component) {
            this.component = component;
        }
    }
}
