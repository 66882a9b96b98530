package config;

/**
 * A reference to the current remote configuration.
 */
public interface ConfigReference {
}
