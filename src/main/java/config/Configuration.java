package config;

/**
 * The in-app messaging settings that a display holds while it shows messages.
 */
public class Configuration {
}
