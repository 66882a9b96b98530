/*
 * Watches system broadcasts for locale, location-provider, time zone, time and connectivity
 * changes and forwards each one as a SystemMonitor.Change to a single listener. Setting a non-null
 * listener registers the broadcast receiver, and setting null unregisters it, so a non-null call
 * must come before a null one. Connectivity changes are also pushed into a BehaviorSubject, so
 * subscribers to connectionState get the latest known value, starting from false. It also answers
 * one-off queries about location, GPS, network provider, Wi-Fi and connection state.
 * collectDeviceInfo zips three asynchronous lookups on the io scheduler and delivers the combined
 * result on the callback scheduler.
 */
package app.devicedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import app.security.detection.EmulatorStateMapper;
import cache.DeviceInfoCache;
import cache.EnumReaders;

import com.lanviren.core.log.Logger;

import detection.Detector;

import app.repository.TaskConsumer;

import info.InfoCombiner;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.List;

import analytics.ContextTask;
import analytics.DetectionMapper;
import analytics.EmulatorMapper;
import app.analytics.EventMapper;

import app.logging.LoggerFactory;

import order.ConsumerCallback;

import protocol.DeviceInfoEntry;

import threading.AppSchedulers;

import wiring.SystemMonitor;

public class ConnectionStateMonitor implements SystemMonitor {

    public final Logger logger = LoggerFactory.INSTANCE.getLogger(ConnectionStateMonitor.class, null);

    public final Context context;
    public final IntentFilter intentFilter;
    public final SystemBroadcastReceiver receiver;
    public SystemMonitor.Listener listener;

    /**
     * Starts at false, so a subscriber that arrives before any connectivity broadcast sees false
     * even when the device is online; only changes detected by the receiver update it.
     */
    public final BehaviorSubject<Boolean> networkEnabled = BehaviorSubject.createDefault(false);

    /**
     * The last connectivity state the receiver saw. Repeated connectivity broadcasts with no real
     * change then produce neither a listener event nor a new subject value. Because it starts at
     * false, the first broadcast received while online counts as a change.
     */
    public boolean connected = false;

    /**
     * Only builds the filter and receiver; nothing is registered until setListener is called with
     * a listener.
     */
    public ConnectionStateMonitor(Context context) {
        this.context = context;
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        this.intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        this.intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        this.intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        this.intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new SystemBroadcastReceiver();
    }

    @Override
    public void collectDeviceInfo(Consumer<List<DeviceInfoEntry>> consumer) {
        Context context = this.context;
        // This preferences file is passed to both the detector and the cached emulator lookup
        // below.
        SharedPreferences preferences = context.getSharedPreferences("ERASE_AFTER_RESTART_DEVICE_INFO_PREFS", 0);
        // ContextTask runs only when the zip subscribes, so the work happens on the io scheduler,
        // not on the caller's thread.
        Single contextInfo = RxJavaPlugins.onAssembly(
                new io.reactivex.internal.operators.single.SingleFromCallable<>(new ContextTask(context)));
        Single detectorInfo;
        // taken under the same lock as DeviceInfoUtils' other static work
        synchronized (DeviceInfoUtils.class) {
            // firstOrEmpty turns the detection Maybe into a Single of Optional, so a detection
            // error or an empty result becomes Optional.empty() instead of failing the zip.
            detectorInfo = DeviceInfoUtils.firstOrEmpty(
                    Detector.INSTANCE.detect(context, preferences, 1000L).map(DetectionMapper.RESULT));
        }
        // The cached emulator state is wrapped in an Optional, and a missing cache entry becomes
        // Optional.empty(); EmulatorStateMapper receives either form.
        Maybe emulator = DeviceInfoCache.INSTANCE.getEnum(preferences, "IS_EMULATOR_KEY", EnumReaders.EMULATOR_STATE)
                .map(EventMapper.OptionalOf)
                .defaultIfEmpty(Optional.empty())
                .flatMap(new EmulatorStateMapper(context, preferences, 1000L, 0));
        Single emulatorInfo = DeviceInfoUtils.firstOrEmpty(emulator.map(EmulatorMapper.RESULT));

        // zip emits only after all three Singles succeed. An error, for example one from
        // ContextTask, goes to TaskConsumer instead of ConsumerCallback.
        Single.zip(contextInfo, emulatorInfo, detectorInfo, InfoCombiner.COMBINE)
                .subscribeOn(Schedulers.io())
                .observeOn(AppSchedulers.callback)
                .subscribe(new ConsumerCallback(consumer, 1), new TaskConsumer(this, consumer));
    }

    @Override
    public boolean isLocationEnabled() {
        // From API 28 the LocationManager answers directly; older versions read the LOCATION_MODE
        // secure setting.
        if (Build.VERSION.SDK_INT >= 28) {
            LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
            return manager.isLocationEnabled();
        }

        // If the setting is missing, the error is logged and mode stays 0, which equals
        // LOCATION_MODE_OFF, so location reports as disabled.
        int mode = 0;
        try {
            mode = Settings.Secure.getInt(this.context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            logger.error(e);
        }

        return mode != Settings.Secure.LOCATION_MODE_OFF;
    }

    @Override
    public Observable<Boolean> connectionState() {
        return networkEnabled;
    }

    @Override
    public boolean isGpsProviderEnabled() {
        // Returns true when the device has no GPS provider at all; otherwise it returns true only
        // if GPS is among the enabled providers.
        List<String> allProviders = getProviders(false);
        return !allProviders.contains(LocationManager.GPS_PROVIDER) || getProviders(true).contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean isWifiEnabled() {
        WifiManager manager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean enabled = manager.isWifiEnabled();
        // The non-short-circuit | calls both methods, and the result is true when the radio is off
        // but scanning is always available.
        return enabled | manager.isScanAlwaysAvailable();
    }

    @Override
    public boolean isNetworkProviderEnabled() {
        List<String> allProviders = getProviders(false);
        return !allProviders.contains(LocationManager.NETWORK_PROVIDER) || getProviders(true).contains(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * With false, every known provider is returned; with true, only the enabled ones.
     */
    public final List<String> getProviders(boolean enabledOnly) {
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        return manager.getProviders(enabledOnly);
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network means no connection.
        return info != null && info.isConnected();
    }

    @Override
    public void setListener(SystemMonitor.Listener listener) {
        this.listener = listener;
        if (listener != null) {
            this.context.registerReceiver(receiver, this.intentFilter);
        } else {
            this.context.unregisterReceiver(receiver);
        }
    }

    /**
     * An inner class so it can read and update the monitor's connected flag, subject and listener.
     */
    public class SystemBroadcastReceiver extends BroadcastReceiver {
        private SystemBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context receiverContext, Intent receivedIntent) {
            String action = receivedIntent.getAction();
            // A broadcast without an action is ignored.
            if (action == null) {
                return;
            }
            SystemMonitor.Change eventToProcess = null;
            switch (action) {
                case Intent.ACTION_LOCALE_CHANGED:
                    eventToProcess = SystemMonitor.Change.LOCALE;
                    break;
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    eventToProcess = SystemMonitor.Change.LOCATION_PROVIDERS;
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // Only a real change in connection state sets an event and updates the
                    // subject; the field is written first so a later broadcast compares against
                    // the new state.
                    boolean connected_ = isConnected();
                    if (connected != connected_) {
                        connected = connected_;
                        eventToProcess = SystemMonitor.Change.NETWORK_CONNECTION_CHANGED;

                        networkEnabled.onNext(connected_);
                    }
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    eventToProcess = SystemMonitor.Change.TIMEZONE;
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    eventToProcess = SystemMonitor.Change.DATE_TIME;
                    break;
                default:
                    break;
            }

            if (eventToProcess != null) {
                // Reached only for the five filtered actions, and for connectivity only when the
                // state changed.
                listener.onSystemChange(eventToProcess);
            }
        }
    }
}
