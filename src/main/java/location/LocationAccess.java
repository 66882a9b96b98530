package location;

import android.app.Activity;

import domain.Location;

/**
 * The user's location on the pick-on-map screen: whether it may be asked for (permission, location
 * settings), and the last update, which moves the map to the user.
 */
public class LocationAccess {
    public final Activity activity;

    /**
     * The screen's permission requests, as the presenter's host gives them.
     */
    public final Object permissions;

    /**
     * The screen's location-settings requests, as the presenter's host gives them.
     */
    public final Object settings;
    public final boolean askPermission;
    public final boolean askSettings;

    /**
     * The last update; null before the first.
     */
    public Update last;

    /**
     * Whether the map should follow the next update.
     */
    public boolean following = true;

    public LocationAccess(Activity activity, Object permissions, Object settings, boolean askPermission,
            boolean askSettings) {
        this.activity = activity;
        this.permissions = permissions;
        this.settings = settings;
        this.askPermission = askPermission;
        this.askSettings = askSettings;
    }

    /**
     * Takes the update; {@code byUser} tells whether the user asked for it (the map then follows
     * it again).
     */
    public void handleUpdate(Update update, boolean byUser) {
        this.last = update;
        // An update the user did not ask for leaves following as it was; it never clears it.
        if (byUser) {
            following = true;
        }
    }

    /**
     * What location access lacks now, if anything: empty when the location may be read (or
     * there is nothing to check against yet).
     */
    public io.reactivex.Maybe<Response> current() {
        // The check is deferred, so it runs again on every subscription rather than once when
        // current() is called.
        return io.reactivex.Maybe.fromCallable(() -> {
            // With no Context to check against, nothing is reported as lacking. A null result
            // makes the Maybe complete empty.
            if (!(permissions instanceof android.content.Context)) {
                return null;
            }
            boolean granted = androidx.core.content.ContextCompat.checkSelfPermission((android.content.Context) permissions,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED;
            // A settings object that is not a LocationManager counts as enabled, so only the
            // permission decides.
            boolean enabled = !(settings instanceof android.location.LocationManager)
                    || ((android.location.LocationManager) settings).isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            // A Response is emitted only when something is lacking. Granted and enabled together
            // complete empty, so subscribers see no item.
            return granted && enabled ? null : new Response(granted, enabled);
        });
    }

    /**
     * {@link #current()} as a stream: it emits what is lacking, if anything, and then ends.
     */
    public AccessStream observable() {
        // Each subscriber gets a fresh check and at most one Response before completion.
        return new AccessStream(current().toObservable());
    }

    /**
     * Takes a location that came from the device: location access works, so nothing is lacking.
     */
    public io.reactivex.Maybe<Response> check(model.PickupTimestamp point) {
        // Counted as not asked for by the user, so following keeps its current value. The latest
        // device fix replaces last.
        handleUpdate(new Update(new Location(point.latitude, point.longitude)), false);
        return io.reactivex.Maybe.empty();
    }

    /**
     * What location access lacks: the permission, or the device's location setting.
     */
    public static class Response {
        public final boolean permissionGranted;
        public final boolean locationEnabled;

        public Response(boolean permissionGranted, boolean locationEnabled) {
            this.permissionGranted = permissionGranted;
            this.locationEnabled = locationEnabled;
        }
    }

    /**
     * A location update: where the user is, or null when the location is not available.
     */
    public static class Update {
        public final Location location;

        public Update(Location location) {
            this.location = location;
        }

        /**
         * The device's last location, when location may be read in the context; none otherwise.
         */
        public static Update lastKnown(android.content.Context context) {
            // A null context or a missing permission skips the system query, and the location is
            // then null.
            android.location.Location last = context != null && xa.HostContext.hasLocationPermission(context)
                    ? ((android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE))
                            .getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER) : null;
            // An Update is always returned, never null; when there is no last fix, its location is
            // null.
            return new Update(last != null ? new Location(last.getLatitude(), last.getLongitude()) : null);
        }
    }
}
