package wiring;

import io.reactivex.Observable;

import java.util.List;
import java.util.function.Consumer;

import protocol.DeviceInfoEntry;

/**
 * Watches the device: system changes go to one listener; it also answers the device's location,
 * network and Wi-Fi state and collects the device info.
 */
public interface SystemMonitor {
    /**
     * The entries come through the consumer, not as a return value.
     */
    void collectDeviceInfo(Consumer<List<DeviceInfoEntry>> consumer);

    boolean isLocationEnabled();

    Observable<Boolean> connectionState();

    boolean isGpsProviderEnabled();

    boolean isWifiEnabled();

    boolean isNetworkProviderEnabled();

    boolean isConnected();

    /**
     * Sets the listener; null stops watching.
     */
    void setListener(Listener listener);

    /**
     * Hears the system's changes.
     */
    interface Listener {
        /**
         * Called once for each change; a Change carries only its kind, so the listener rereads any
         * state it needs.
         */
        void onSystemChange(Change change);
    }

    /**
     * A change of the system.
     */
    enum Change {
        LOCALE,
        LOCATION_PROVIDERS,
        NETWORK_CONNECTION_CHANGED,
        TIMEZONE,
        DATE_TIME
    }
}
