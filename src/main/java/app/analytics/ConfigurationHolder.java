package app.analytics;

import config.Configuration;

/**
 * Holds the in-app messaging settings that are in force.
 */
public class ConfigurationHolder {
    /**
     * Null until a configuration is set.
     */
    public Configuration configuration;
}
