/*
 * Holds one Provider per dependency of the app, each a ServiceProvider that builds its object from
 * the kind number it is given and from the AppModule passed to the constructor. All providers
 * except elapsedClock are wrapped so the object is built on the first get() and then reused.
 * DoubleCheck wrapping locks so that one instance is created, while SingleCheck wrapping caches
 * without a lock and may build more than once under concurrent first calls. Providers reach each
 * other through this component, so the first userSession.get() also builds repository,
 * connectionMonitor, settings, platformName and brandId. Nothing is built until a get() call,
 * which must come after the constructor has set app.
 */
package app.wiring;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import hb.Preferences;

import ge.RequestQueue;

import ic.ComponentFactory;

import io.reactivex.Single;

import javax.inject.Provider;

import le.SignInFlow;

import app.phone.PhoneActions;

import framework.Navigator;

import android.os.Handler;

import accounts.UserSession;

import app.devicedata.ConnectionStateMonitor;
import app.lifecycle.ActivityTracker;

import lc.CachedValue;

public class AppComponent implements PlatformComponents {
    /**
     * Left unwrapped so every get() reads the clock again instead of returning the first reading.
     */
    public final Provider<Long> elapsedClock = new ServiceProvider(this, 0);
    /**
     * DoubleCheck is used for the app starter and the identity strings, so each of them is
     * computed once even when threads race on the first call.
     */
    public final Provider<AppStarter> appStarter = DoubleCheck.provider(new ServiceProvider(this, 11));
    public final Provider<String> brandId = DoubleCheck.provider(new ServiceProvider(this, 21));
    public final Provider<String> appLabel = DoubleCheck.provider(new ServiceProvider(this, 22));
    public final Provider<String> platformName = DoubleCheck.provider(new ServiceProvider(this, 23));
    public final Provider<AppConfigStore> appConfig = DoubleCheck.provider(new ServiceProvider(this, 24));
    /**
     * SingleCheck caches the first result without locking; the field name does not match its
     * content, which kind 25 builds as an ie.MainHandler.
     */
    public final Provider<Handler> sessionStore = SingleCheck.provider(new ServiceProvider(this, 25));
    public final Provider<UserSession> userSession = SingleCheck.provider(new ServiceProvider(this, 26));
    public final Provider<PrefsStore> prefs = SingleCheck.provider(new ServiceProvider(this, 28));
    public final Provider<ConnectionStateMonitor> connectionMonitor = SingleCheck.provider(new ServiceProvider(this, 1));
    public final Provider<ie.ContextWrapper> contextWrapper = SingleCheck.provider(new ServiceProvider(this, 2));
    public final Provider<RequestQueue> requestQueue = SingleCheck.provider(new ServiceProvider(this, 4));
    public final Provider<Single<String>> remoteLoader = SingleCheck.provider(new ServiceProvider(this, 5));
    public final Provider<Repository> repository = SingleCheck.provider(new ServiceProvider(this, 6));
    public final Provider<CachedValue> cachedValue = SingleCheck.provider(new ServiceProvider(this, 7));
    public final Provider<Preferences> settings = SingleCheck.provider(new ServiceProvider(this, 8));
    public final Provider<Permissions> permissions = SingleCheck.provider(new ServiceProvider(this, 9));
    public final Provider<Navigator> navigator = SingleCheck.provider(new ServiceProvider(this, 10));
    public final Provider<ie.SharedStore> sharedStore = SingleCheck.provider(new ServiceProvider(this, 12));
    public final Provider<ie.StoreFactory> storeFactory = SingleCheck.provider(new ServiceProvider(this, 13));
    public final Provider<SignInFlow> signInFlow = SingleCheck.provider(new ServiceProvider(this, 14));
    public final Provider<RemoteConfigManager> remoteConfigManager = SingleCheck.provider(new ServiceProvider(this, 15));
    public final Provider<Notifier> notifier = SingleCheck.provider(new ServiceProvider(this, 16));
    public final Provider<LifecycleTracker> lifecycleTracker = SingleCheck.provider(new ServiceProvider(this, 17));
    public final Provider<ActivityTracker> activityTracker = SingleCheck.provider(new ServiceProvider(this, 18));
    public final Provider<PhoneActions> foregroundGate = SingleCheck.provider(new ServiceProvider(this, 19));
    /**
     * Kind 20 hands the ComponentFactory an unwrapped ServiceProvider of kind 29, which answers
     * each get() with a new ForegroundTracker.
     */
    public final Provider<ComponentFactory> deviceInfo = SingleCheck.provider(new ServiceProvider(this, 20));
    /**
     * Read by every ServiceProvider case; the casts there to ie.AppModule always hold.
     */
    public final ie.AppModule app;

    /**
     * Only stores the module; providers read it inside get(), so the field initializers above,
     * which run before this assignment, never touch it.
     */
    public AppComponent(ie.AppModule module) {
        this.app = module;
    }
}
