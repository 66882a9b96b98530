package app.wiring;

import accounts.UserSession;

import app.devicedata.ConnectionStateMonitor;

import hb.Preferences;

/**
 * The user session of this app: it knows its platform ("android/passenger") and brand
 * ("android.&lt;id&gt;") and keeps its values in the settings.
 */
public class UserSessionImpl extends UserSession {
    public final Repository repository;
    public final ConnectionStateMonitor connectionMonitor;
    public final Preferences preferences;
    public final String platform;
    public final String brand;

    /**
     * The settings key of the signed-in user's id.
     */
    public static final String USER_KEY = "user";

    public UserSessionImpl(Repository repository, ConnectionStateMonitor connectionMonitor, Preferences preferences,
                           String platform, String brand) {
        this.repository = repository;
        this.connectionMonitor = connectionMonitor;
        this.preferences = preferences;
        this.platform = platform;
        this.brand = brand;
        // A user stored by an earlier sign-in is signed in from the start.
        String stored = preferences != null ? preferences.getString(USER_KEY) : null;
        // Calls super.setUser, not setUser: the value is already stored and need not be written
        // back.
        if (stored != null) {
            loggedIn = true;
            super.setUser(stored);
        }
    }

    /**
     * The signed-in user: stored in the settings, so the next start finds it.
     */
    @Override
    public void setUser(Object value) {
        if (preferences != null) {
            // Stored before the user is set; null clears the stored user and marks the session
            // signed out.
            preferences.putString(USER_KEY, value == null ? null : value.toString());
        }
        // Any non-null user counts as signed in.
        loggedIn = value != null;
        super.setUser(value);
    }

    /**
     * Also forgets the stored user, so the next start asks for sign-in.
     */
    @Override
    public void signOut() {
        if (preferences != null) {
            // Cleared before super.signOut, so the stored user is gone even if that call throws.
            preferences.putString(USER_KEY, null);
        }
        super.signOut();
    }
}
