// Stand-in for an outside service: Firebase Remote Config, which is not available here. It keeps
// the values in memory and the last fetch time in SharedPreferences; a fetch always succeeds and
// takes the values published on the "server" (a map in this process).
package ie;

import android.content.Context;
import android.content.SharedPreferences;

import app.wiring.RemoteConfig;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase-backed remote config: fetchNeeded() "fetches" at once (takes the
 * published values, records the time, answers true), getString reads the in-memory values ("" when a key has none, as Firebase
 * answers), lastFetchTime() is the recorded time in epoch milliseconds (0 before any fetch).
 */
public class RemoteConfigImpl implements RemoteConfig {
    public static final String PREFS = "RemoteConfigStandIn";
    public static final String LAST_FETCH_TIME = "lastFetchTime";

    public final SharedPreferences preferences;
    /** The values the "server" publishes; a fetch takes them. */
    public static final Map<String, String> published = new HashMap<>();
    public final Map<String, String> values = new HashMap<>();

    public RemoteConfigImpl(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public Single<Boolean> fetchNeeded() {
        // This fetch never fails, unlike a Firebase fetch, which can fail when offline or
        // throttled.
        return Single.fromCallable(() -> {
            values.putAll(published);
            preferences.edit().putLong(LAST_FETCH_TIME, System.currentTimeMillis()).apply();
            return Boolean.TRUE;
        });
    }

    @Override
    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    @Override
    public long lastFetchTime() {
        return preferences.getLong(LAST_FETCH_TIME, 0L);
    }
}
