package sources;

import config.ConfigStore;

/**
 * What is synchronised, from the configuration store.
 */
public final class SyncSource {
    public final ConfigStore source;

    /**
     * Held as given; nothing is read from the store when built.
     */
    public SyncSource(ConfigStore source) {
        this.source = source;
    }
}
