package app.wiring;

import ff.ConfigFetched;

import hb.Preferences;

import io.reactivex.Observable;

/**
 * Keeps the remoteConfigNeedFetch preference in step with fetch events and how long ago the last
 * fetch was.
 */
public class RemoteConfigManager {

    public final RemoteConfig remoteConfig;
    public final Preferences preferences;

    public RemoteConfigManager(RemoteConfig remoteConfig, Observable<ConfigFetched> fetchEvents, Preferences preferences) {
        this.remoteConfig = remoteConfig;
        this.preferences = preferences;
        // Subscribed before the age check, so fetch events emitted later also set the flag.
        fetchEvents.subscribe(new FetchFlagConsumer(this, 0));
        // The cast requires remoteConfig to be an ie.RemoteConfigImpl; another implementation
        // fails here.
        long l = System.currentTimeMillis() - ((ie.RemoteConfigImpl)remoteConfig).lastFetchTime();
        // Fetch again when the last fetch is over a day old or the clock went backwards.
        if (l > 86400000L || l < 0L) {
            preferences.put("remoteConfigNeedFetch", true);
        }
    }
}
