package base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.wiring.AppComponent;
import app.wiring.FetchFlagConsumer;
import app.wiring.PlatformComponents;
import app.wiring.PrefsStore;
import app.wiring.RemoteConfigManager;

import cd.JsonParser;

import config.ConfigData;

import flow.Flow;

import hb.Preferences;

import ie.ActivityHolder;
import ie.AppModule;
import ie.SubjectHolder;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import setup.AppConfig;

/**
 * The app's base: on create it wires the platform services, applies the configuration and starts
 * the app's flow on the main thread.
 *
 * @param <S> the app state
 * @param <C> the app component
 */
public abstract class BaseApp<S, C> extends Application {
    /**
     * The platform services that the flow was given.
     */
    public AppComponent platform;
    /**
     * The running flow; set in onCreate.
     */
    public Flow<S, C> flow;

    public abstract Flow<S, C> createComponents(PlatformComponents platformComponents);

    public abstract AppConfig createConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        // Two stores: the app's settings and the platform's own values are kept in separate files.
        Preferences preferences = new Preferences(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
        PrefsStore prefsStore = new PrefsStore(context.getSharedPreferences("prefs_store", Context.MODE_PRIVATE));
        ActivityHolder activities = new ActivityHolder();
        // Registered before anything else runs, so the holder sees every activity from the first
        // one.
        registerActivityLifecycleCallbacks(activities);
        // The stores are passed as suppliers of the objects made above, so every get gives the
        // same instance.
        platform = new AppComponent(new AppModule(context, () -> preferences, () -> prefsStore, activities));

        // The defaults first; the starter then applies a theme stored by an earlier run.
        AppConfig config = createConfig();
        // The defaults go in first, so there is a full configuration before the starter or any
        // fetch changes it.
        config.apply(null);
        platform.appStarter.get();
        // The config manager marks a refetch as needed (stale, clock back, or a ConfigFetched
        // event); the app fetches then, and each new event fetches again.
        RemoteConfigManager remoteConfig = platform.remoteConfigManager.get();
        // Checked once now; later fetches happen only when a ConfigFetched event arrives.
        fetchConfig(remoteConfig, config);
        SubjectHolder.configFetched.subscribe(event -> fetchConfig(remoteConfig, config));

        Handler main = new Handler(Looper.getMainLooper());
        // Work put on this scheduler is posted to the main thread's looper.
        Scheduler scheduler = Schedulers.from(main::post);
        // Built only after the platform services exist, since the flow is handed them.
        flow = createComponents(platform);
        // The app component is the state's own; the flow starts without one from outside.
        flow.start(this, scheduler, null);
        // The flow's order tracking pauses while the app is in the background.
        activities.background.subscribe(flow.context.environment.settings.trackingPaused::onNext);
    }

    /**
     * Fetches the remote config when the remoteConfigNeedFetch flag is set: a fetch clears the
     * flag, and a fetched theme is kept for the next start and applied now.
     */
    void fetchConfig(RemoteConfigManager manager, AppConfig config) {
        // A missing flag reads as false, so nothing is fetched until the manager sets it.
        if (!manager.preferences.shared.getBoolean("remoteConfigNeedFetch", false)) return;
        manager.remoteConfig.fetchNeeded().subscribe(fetched -> {
            // The flag is updated before the theme is read, even when the theme later turns out
            // not to parse.
            new FetchFlagConsumer(manager, 1).accept(fetched);
            String json = manager.remoteConfig.getString("themeConfig");
            ConfigData theme = JsonParser.parse(json, ConfigData.class);
            // A theme that does not parse is neither stored nor applied, so the stored one stays.
            if (theme == null) return;
            // Stored before it is applied, so the next start gets it from the starter.
            manager.preferences.putString("themeConfig", json);
            config.apply(theme);
        }, error -> { });
    }
}
