package app.wiring;

/**
 * The location policy gate of the home screen: the policy notice shows while the user has not
 * accepted it (stored in the preferences, {@link #n}) and location access is not granted yet.
 */
public final class LocationPolicy {
    public static final String ACCEPTED_KEY = "locationPolicyAccepted";

    public final hb.Preferences n;
    public final Permissions permissions;

    public LocationPolicy(hb.Preferences preferences, Permissions permissions) {
        this.n = preferences;
        this.permissions = permissions;
    }

    /**
     * The policy is not accepted yet.
     */
    public boolean j() {
        return !n.shared.getBoolean(ACCEPTED_KEY, false);
    }

    /**
     * Location access is not granted yet.
     */
    public boolean t() {
        return !permissions.granted(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
