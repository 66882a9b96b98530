/*
 * Implements every provider of AppComponent in one class: get() switches on kind and builds, looks
 * up or computes the object for that number, mostly from the Android context and holders in the
 * component's AppModule. Most branches build a new object on each call; reuse comes from the
 * DoubleCheck or SingleCheck wrapping in AppComponent, except kind 27, which keeps its own static
 * instance. Several branches call other providers of the same component, so one get() can build a
 * chain of dependencies first. Kinds without a case, such as 29, fall through to build a
 * ForegroundTracker.
 */
package app.wiring;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import cd.JsonParser;

import ce.StringUtils;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import fd.PreferencesWrapper;

import ff.ConfigFetched;

import ge.RequestQueue;

import hb.Preferences;

import he.ConfigLoader;

import ic.ComponentFactory;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;

import javax.inject.Provider;

import java.util.Objects;

import app.phone.PhoneActionsImpl;

import lc.CachedValue;

import le.SignInFlow;

import me.ActivityObservable;

import se.Mapper;
import se.Mappers;

import app.devicedata.ConnectionStateMonitor;
import app.lifecycle.ActivityTracker;

import we.SessionStorage;

import z3.CanDoActionsRepositoryFactory;

import config.ConfigData;

import platform.PhoneCountries;

/** Builds the dependency selected by {@code kind} for {@link AppComponent}. */
public final class ServiceProvider implements Provider {

    /**
     * Chooses the branch of get(); the values passed in the shown code lie between 0 and 29.
     */
    public final int kind;

    /**
     * Source of the AppModule and of the other providers that some branches call.
     */
    public final AppComponent component;

    public ServiceProvider(AppComponent component, int n) {
        this.kind = n;
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each case returns directly; only kinds with no case label reach the code after the
        // switch.
        switch (this.kind) {
            case 0: {
                AppComponent appComponent = this.component;
                // A null module fails here with NullPointerException.
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                // Boxed to Long; the value is milliseconds since boot, counting time spent asleep.
                return SystemClock.elapsedRealtime();
            }
            case 1: {
                AppComponent appComponent = this.component;
                Context context = ((ie.AppModule)appComponent.app).context;
                return new ConnectionStateMonitor(context);
            }
            case 2: {
                AppComponent appComponent = this.component;
                Context context = ((ie.AppModule)appComponent.app).context;
                return new ie.ContextWrapper(context);
            }
            case 3: {
                AppComponent appComponent = this.component;
                ie.AppModule appModule = (ie.AppModule)appComponent.app;
                Preferences preferences = appModule.preferences.get();
                Context context = appModule.context;
                // Kind 3 combines the module's Preferences provider with the context.
                return new SessionStorage(preferences, context);
            }
            case 4: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                return new RequestQueue();
            }
            case 5: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                CanDoActionsRepositoryFactory canDoActionsRepositoryFactory = CanDoActionsRepositoryFactory.INSTANCE;
                // Single.create runs the factory's subscribe logic again for every subscriber, so
                // caching this provider keeps the Single, not a result; onAssembly lets installed
                // RxJava hooks wrap it.
                Single single = RxJavaPlugins.onAssembly(new SingleCreate<>(canDoActionsRepositoryFactory));
                return single;
            }
            case 6: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                return new ie.ReporterModule();
            }
            case 7: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull(appComponent);
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                Mapper mapper = Mappers.DEFAULT;
                return new CachedValue<>(mapper);
            }
            case 8: {
                AppComponent appComponent = this.component;
                Preferences preferences = ((ie.AppModule)appComponent.app).preferences.get();
                return new PreferencesWrapper(preferences);
            }
            case 9: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull(appComponent.app);
                // Callers of the permissions provider receive null from this branch.
                return null;
            }
            case 10: {
                AppComponent appComponent = this.component;
                ie.AppModule appModule = (ie.AppModule)appComponent.app;
                ie.ActivityHolder activityHolder = appModule.activities;
                Context context = appModule.context;
                io.reactivex.subjects.BehaviorSubject<Optional<Activity>> activitySubject = activityHolder.activitySubject;
                // Shares the module's activity subject, so the navigator sees the same activity
                // updates as other users of that holder.
                return new ActivityObservable(context, activitySubject);
            }
            case 11: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                AppStarter appStarter = PassengerApp::configureChannels;
                // The stored "themeConfig" string is parsed through the settings provider, so kind
                // 8 is built first.
                ConfigData themeConfig = JsonParser.parse(appComponent.settings.get().getString("themeConfig"), ConfigData.class);
                // When parse gives null, channels are not configured now; the starter is still
                // returned for later use.
                if (themeConfig == null) return appStarter;
                PassengerApp.configureChannels(themeConfig);
                return appStarter;
            }
            case 12: {
                AppComponent appComponent = this.component;
                Context context = ((ie.AppModule)appComponent.app).context;
                return new ie.SharedStore(context);
            }
            case 13: {
                AppComponent appComponent = this.component;
                ie.AppModule appModule = (ie.AppModule)appComponent.app;
                Context context = appModule.context;
                PrefsStore prefsStore = appModule.holder.get();
                return new ie.StoreFactory(context, prefsStore);
            }
            case 14: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                return new SignInFlow();
            }
            case 15: {
                AppComponent appComponent = this.component;
                Context context = ((ie.AppModule)appComponent.app).context;
                ie.RemoteConfigImpl remoteConfigImpl = new ie.RemoteConfigImpl(context);
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                ie.SubjectHolder subjectHolder = ie.SubjectHolder.INSTANCE;
                // Every manager built here subscribes to this one static subject, so each
                // ConfigFetched event emitted on it sets the need-fetch flag in the settings
                // Preferences.
                io.reactivex.subjects.PublishSubject<ConfigFetched> configFetched = ie.SubjectHolder.configFetched;
                Preferences preferences = appComponent.settings.get();
                // The constructor subscribes and may set the need-fetch flag at once, so building
                // this provider has effects on preferences.
                return new RemoteConfigManager(remoteConfigImpl, configFetched, preferences);
            }
            case 16: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                return new ie.NotifierImpl();
            }
            case 17: {
                AppComponent appComponent = this.component;
                ie.AppModule appModule = (ie.AppModule)appComponent.app;
                Objects.requireNonNull(appModule);
                boolean enabled = ie.LifecycleTrackerImpl.enabled;
                Context context = appModule.context;
                return new ie.LifecycleTrackerImpl(context);
            }
            case 18: {
                AppComponent appComponent = this.component;
                ie.AppModule appModule = (ie.AppModule)appComponent.app;
                Objects.requireNonNull(appModule);
                ie.ActivityTrackerFactory trackerFactory;
                // Below API 21 no factory is made, so activityTracker.get() yields null there and
                // callers must handle it.
                if (Build.VERSION.SDK_INT >= 21) {
                    trackerFactory = new ie.ActivityTrackerFactory();
                    Observable<Optional<Activity>> activityObservable = appModule.activityObservable;
                    trackerFactory.activityObservable = activityObservable;
                } else {
                    trackerFactory = null;
                }
                return trackerFactory != null ? new ActivityTracker(trackerFactory) : null;
            }
            case 19: {
                AppComponent appComponent = this.component;
                Context context = ((ie.AppModule)appComponent.app).context;
                PhoneCountries phoneCountries = new PhoneCountries(context);
                PhoneActionsImpl phoneActionsImpl = new PhoneActionsImpl(phoneCountries);
                return phoneActionsImpl;
            }
            case 20: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull(appComponent);
                // The kind 29 provider is not wrapped, so each get() the factory makes returns a
                // distinct ForegroundTracker.
                ServiceProvider serviceProvider = new ServiceProvider(appComponent, 29);
                return new ComponentFactory(serviceProvider);
            }
            // Example: a blank brand id with package "com.lanviren.taxi.passenger" gives
            // "android.passenger"; a package without that prefix is used whole.
            case 21: {
                AppComponent appComponent = this.component;
                ie.AppModule appModule = (ie.AppModule)appComponent.app;
                String brandId = appModule.context.getResources().getString(R.string.ts_brand_id);
                // Without a configured brand id, fall back to the package name suffix.
                if (StringUtils.isBlank(brandId)) {
                    brandId = appModule.context.getPackageName();
                    if (brandId.startsWith("com.lanviren.taxi.")) {
                        // 18 is the length of the "com.lanviren.taxi." prefix, so only the
                        // remainder is kept.
                        brandId = brandId.substring(18);
                    }
                }
                // A configured id is kept as it is, so an id "x" gives "android.x".
                return "android." + brandId;
            }
            case 22: {
                AppComponent appComponent = this.component;
                ie.AppModule appModule = (ie.AppModule)appComponent.app;
                int labelRes = appModule.context.getApplicationInfo().labelRes;
                // labelRes is the manifest label's resource id, so the label is resolved for the
                // current locale.
                return appModule.context.getString(labelRes);
            }
            case 23: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                return "android/passenger";
            }
            case 24: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                return new ConfigLoader();
            }
            case 25: {
                AppComponent appComponent = this.component;
                Objects.requireNonNull((ie.AppModule)appComponent.app);
                return new ie.MainHandler();
            }
            case 26: {
                AppComponent appComponent = this.component;
                // Five providers feed the session; their wrappers cache them, so later sessions
                // share the same instances.
                Repository repository = appComponent.repository.get();
                ConnectionStateMonitor connectionMonitor = appComponent.connectionMonitor.get();
                Preferences preferences = appComponent.settings.get();
                String string = appComponent.platformName.get();
                String string2 = appComponent.brandId.get();
                // The platform string comes from kind 23 and the brand id from kind 21.
                return new UserSessionImpl(repository, connectionMonitor, preferences, string, string2);
            }
            case 27: {
                AppComponent appComponent = this.component;
                Context context = ((ie.AppModule)appComponent.app).context;
                // The first call's context is the one the singleton keeps; later calls return it
                // and ignore their own context.
                if (ie.ConfigSingleton.instance == null) {
                    synchronized (ie.ConfigSingleton.class) {
                        if (ie.ConfigSingleton.instance == null) {
                            ie.ConfigSingleton.instance = new ie.ConfigSingleton(context);
                        }
                    }
                }
                // Every call returns the shared static instance, not a new object.
                return ie.ConfigSingleton.instance;
            }
            case 28: {
                AppComponent appComponent = this.component;
                // Returns whatever the module's holder currently provides rather than building a
                // new store.
                return ((ie.AppModule)appComponent.app).holder.get();
            }
        }
        // Reached by kind 29 from case 20, or by any other number without a case.
        AppComponent appComponent = this.component;
        ie.AppModule appModule = (ie.AppModule)appComponent.app;
        Objects.requireNonNull(appModule);
        ie.ForegroundTracker foregroundTracker = new ie.ForegroundTracker();
        Observable<Optional<Activity>> activityObservable = appModule.activityObservable;
        // The observable is assigned after construction, so the tracker has no source until this
        // line runs.
        foregroundTracker.activityObservable = activityObservable;
        return foregroundTracker;
    }
}
