package app.wiring;

import config.ConfigData;

/**
 * Applies a configuration to the app when it starts or when a new one arrives.
 */
public interface AppStarter {
    /**
     * Called again for every configuration that arrives, not only once at start.
     */
    void start(ConfigData config);
}
