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

    public UserSessionImpl(Repository repository, ConnectionStateMonitor connectionMonitor, Preferences preferences,
                           String platform, String brand) {
        this.repository = repository;
        this.connectionMonitor = connectionMonitor;
        this.preferences = preferences;
        this.platform = platform;
        this.brand = brand;
    }
}
