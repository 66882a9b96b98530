package xa;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.host.PresenterHost;

import cc.ViewListener;

import ce.TimeSource;

import com.lanviren.taxi.passenger.R;

import core.AppView;

import io.reactivex.Observable;

import model.PickupTimestamp;

import wa.MapController;

import wb.AddressFormatter;
import wb.Toolbar;

/**
 * The home screen's context over its presenter host: the map's camera and its moves, the user's
 * location from the device, the side menu, and the screen's view listeners. Each screen that
 * shows the map holds it (lockCount) until it releases it.
 *
 * @param <M> the model the screen reads
 * @param <E> the events the screen sends
 */
public class HostContext<M, E> implements ViewListener<Object> {
    public final PresenterHost<core.AppState, core.AppComponent> host;
    public final AddressFormatter addressFormatter = new AddressFormatter();
    public final MapController mapCamera = new MapController();
    /**
     * The same stream as the camera's moves, not a copy.
     */
    public final Observable<PickupTimestamp> mapEvents = mapCamera.cameraMoves;
    /**
     * Wall-clock milliseconds.
     */
    public final TimeSource timeSource = System::currentTimeMillis;
    public final Toolbar toolbar = new Toolbar();

    /**
     * Where the screens that the route leads to are opened.
     */
    public final PresenterHost<core.AppState, core.AppComponent> dispatcher;

    /**
     * The device's location updates, while location may be read.
     */
    public final Observable<PickupTimestamp> locationUpdates;
    public final Config appConfig;
    public final List<ViewListener<?>> listeners = new ArrayList<>();
    /**
     * release() only lowers this and never takes it below zero.
     */
    public int lockCount;

    /**
     * Whether a location of the user came since the context was made.
     */
    public boolean locatedOnce;

    /**
     * The latest order in progress, or null.
     */
    public yh.ActiveOrder activeOrder;

    /**
     * The side menu that the screen shows, once attached.
     */
    public Object sideMenu;

    public HostContext(PresenterHost<core.AppState, core.AppComponent> host) {
        this.host = host;
        this.dispatcher = host;
        this.appConfig = new Config(this);
        // Each subscriber gets its own listener. The stream completes with no points when there is
        // no application, no location service or no fine-location permission. Every point also
        // goes through located().
        this.locationUpdates = Observable.<PickupTimestamp>create(emitter -> {
            Context context = application();
            LocationManager manager = context != null ? (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) : null;
            if (manager == null || !hasLocationPermission(context)) {
                emitter.onComplete();
                return;
            }
            LocationListener listener = location -> emitter.onNext(toPoint(location));
            // The last known fix goes out first, so a subscriber can have a point before the first
            // new fix.
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                emitter.onNext(toPoint(last));
            }
            // Zero time and distance give every fix. Callbacks come on the main looper, so
            // located() updates the model on the main thread.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
            // Disposing the subscription unregisters the listener, which stops the GPS updates.
            emitter.setCancellable(() -> manager.removeUpdates(listener));
        }).doOnNext(this::located);
    }

    /**
     * Keeps the user's location in the model; the camera goes to the first one that comes.
     */
    void located(PickupTimestamp point) {
        host.getState().lastLocation = point;
        // Only the first point moves the camera; later points only update the model.
        if (!locatedOnce) {
            locatedOnce = true;
            mapCamera.moveTo(point, true);
        }
    }

    public static PickupTimestamp toPoint(Location location) {
        return new PickupTimestamp(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getTime());
    }

    public static boolean hasLocationPermission(Context context) {
        // Only fine location counts; with coarse location alone this is false and the stream
        // completes empty.
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The application, when the host shows screens.
     */
    public Application application() {
        // Null when the host is not an AppView; callers must handle null.
        return host instanceof AppView ? ((AppView) host).application : null;
    }

    /**
     * The screen in front, which location permission and settings requests are made from.
     */
    public Activity locationProvider() {
        return host instanceof AppView ? ((AppView) host).foreground : null;
    }

    /**
     * What location permission is checked against: the application.
     */
    public Context permissionProvider() {
        return application();
    }

    /**
     * The device's location settings.
     */
    public LocationManager settingsProvider() {
        Context context = application();
        return context != null ? (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) : null;
    }

    public MapController mapController() {
        return mapCamera;
    }

    public void attachSideMenu(Object menu) {
        this.sideMenu = menu;
    }

    /**
     * Registers a listener of the screen's view; {@code replace} drops the listeners before it.
     */
    public void setListener(ViewListener<?> listener, boolean replace) {
        if (replace) {
            // Drops every other listener but keeps this context itself if it is registered.
            listeners.removeIf(other -> other != this);
        }
        // A listener already present is not added a second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ViewListener<?> listener) {
        listeners.remove(listener);
    }

    /**
     * A screen lets the map go; when none holds it any more, the camera leaves the map.
     */
    public void release() {
        if (lockCount > 0) {
            lockCount--;
        }
        // At zero, all listeners are dropped and the camera leaves the map. This also happens when
        // release() is called with the count already at zero.
        if (lockCount == 0) {
            listeners.clear();
            mapCamera.attach(null);
        }
    }

    @Override
    public void onAttached(Object view) {
        // Only an order map view gives the camera a map; other views are ignored.
        if (view instanceof uj.OrderMapView) {
            mapCamera.attach(((uj.OrderMapView) view).getMapFragment());
        }
    }

    @Override
    public void onDetached(Object view) {
        // Any detached view detaches the camera, whatever its type.
        mapCamera.attach(null);
    }

    /**
     * The texts of the app's configuration that the home screen shows.
     */
    public static final class Config {
        public final Supplier<String> locationPolicyText;

        Config(HostContext<?, ?> context) {
            // Read on each call, so the text is null while there is no application.
            this.locationPolicyText = () -> {
                Context app = context.application();
                return app != null ? app.getString(R.string.location_policy_text) : null;
            };
        }
    }
}
