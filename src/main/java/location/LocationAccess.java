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
        if (byUser) {
            following = true;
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
    }
}
