package app.wiring;

/**
 * The location policy gate of the home screen: the policy notice shows while the user has not
 * accepted it (stored in the preferences, {@link #preferences}) and location access is not granted yet.
 */
public final class LocationPolicy {
    /**
     * The acceptance is read only under this key, so renaming it shows the notice again to every
     * user.
     */
    public static final String ACCEPTED_KEY = "locationPolicyAccepted";

    public final hb.Preferences preferences;
    public final Permissions permissions;

    public LocationPolicy(hb.Preferences preferences, Permissions permissions) {
        this.preferences = preferences;
        this.permissions = permissions;
    }

    /**
     * The policy is not accepted yet.
     */
    public boolean notAccepted() {
        // A missing value reads as false, so a fresh install counts as not accepted.
        return !preferences.shared.getBoolean(ACCEPTED_KEY, false);
    }

    /**
     * Location access is not granted yet.
     */
    public boolean locationNotGranted() {
        // Only fine location counts; coarse location alone still reads as not granted.
        return !permissions.granted(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
