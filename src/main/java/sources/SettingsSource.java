package sources;

import javax.inject.Provider;
import clients.CacheConfig;

/**
 * Factory of the cache configuration; its shared instance is Holder.instance.
 */
public final class SettingsSource implements Provider<CacheConfig> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final SettingsSource instance = new SettingsSource();
    }

    @Override
    public CacheConfig get() {
        // A new cache configuration on every call; only the factory itself is shared.
        return new CacheConfig();
    }
}
