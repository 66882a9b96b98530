package app.wiring;

import ce.Lazy;
import ce.SingleCheck;

import hb.Preferences;

import ib.GeoService;

import ic.ComponentFactory;

import io.reactivex.Single;

import j$.util.function.Supplier;

import jc.AnalyticsProvider;

import app.phone.PhoneActions;

import mc.Navigator;

import wa.Handler;

import wb.DriverTracker;
import wb.Permissions;
import wb.TripTracker;

/**
 * Holds one supplier per dependency; each wraps a ServiceProvider whose kind number selects what
 * is built.
 */
public class AppComponent {
    /**
     * Not wrapped, so every get() reads the clock again.
     */
    public final Supplier<Long> elapsedClock = new ServiceProvider(this, 0);
    /**
     * Lazy wrappers compute once on first get(); building the starter also parses the stored theme
     * config.
     */
    public final Supplier<AppStarter> appStarter = new Lazy<>(new ServiceProvider(this, 11));
    public final Supplier<String> brandId = new Lazy<>(new ServiceProvider(this, 21));
    public final Supplier<String> appLabel = new Lazy<>(new ServiceProvider(this, 22));
    public final Supplier<String> platformName = new Lazy<>(new ServiceProvider(this, 23));
    public final Supplier<AppConfigStore> appConfig = new Lazy<>(new ServiceProvider(this, 24));
    /**
     * SingleCheck keeps the first value built, so later get() calls return the same instance.
     */
    public final Supplier<Handler> sessionStore = new SingleCheck<>(new ServiceProvider(this, 25));
    public final Supplier<UserSession> userSession = new SingleCheck<>(new ServiceProvider(this, 26));
    public final Supplier<PrefsStore> prefs = new SingleCheck<>(new ServiceProvider(this, 28));
    public final Supplier<ApiClient> apiClient = new SingleCheck<>(new ServiceProvider(this, 1));
    public final Supplier<PushClient> pushClient = new SingleCheck<>(new ServiceProvider(this, 2));
    public final Supplier<GeoService> geoService = new SingleCheck<>(new ServiceProvider(this, 4));
    public final Supplier<Single<String>> remoteLoader = new SingleCheck<>(new ServiceProvider(this, 5));
    public final Supplier<Repository> repository = new SingleCheck<>(new ServiceProvider(this, 6));
    public final Supplier<io.reactivex.t_2> scheduler = new SingleCheck<>(new ServiceProvider(this, 7));
    public final Supplier<Preferences> settings = new SingleCheck<>(new ServiceProvider(this, 8));
    /**
     * This supplier always yields null, because case 9 returns null.
     */
    public final Supplier<Permissions> permissions = new SingleCheck<>(new ServiceProvider(this, 9));
    public final Supplier<Navigator> navigator = new SingleCheck<>(new ServiceProvider(this, 10));
    public final Supplier<TripTracker> tripTracker = new SingleCheck<>(new ServiceProvider(this, 12));
    public final Supplier<DriverTracker> driverTracker = new SingleCheck<>(new ServiceProvider(this, 13));
    public final Supplier<AnalyticsProvider> analytics = new SingleCheck<>(new ServiceProvider(this, 14));
    public final Supplier<RemoteConfigManager> remoteConfigManager = new SingleCheck<>(new ServiceProvider(this, 15));
    public final Supplier<Notifier> notifier = new SingleCheck<>(new ServiceProvider(this, 16));
    public final Supplier<LifecycleTracker> lifecycleTracker = new SingleCheck<>(new ServiceProvider(this, 17));
    /**
     * Yields null on API levels below 21, and SingleCheck keeps that null.
     */
    public final Supplier<ActivityTracker> activityTracker = new SingleCheck<>(new ServiceProvider(this, 18));
    public final Supplier<PhoneActions> foregroundGate = new SingleCheck<>(new ServiceProvider(this, 19));
    public final Supplier<ComponentFactory> deviceInfo = new SingleCheck<>(new ServiceProvider(this, 20));
    /**
     * Read by every ServiceProvider case through a cast to ie.AppModule; it must be that type or
     * lookups fail.
     */
    public final ComponentModule app;

    public AppComponent(ComponentModule module) {
        this.app = module;
    }
}
