/*
 * Remote settings source: string lookup, last fetch time, fetch-needed check.
 */
package app.wiring;

import io.reactivex.Single;

public interface RemoteConfig {

    Single<Boolean> fetchNeeded();

    String getString(String key);
    long lastFetchTime();
}
