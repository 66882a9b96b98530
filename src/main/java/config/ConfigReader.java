package config;

/**
 * Reads values of the remote configuration.
 */
public interface ConfigReader {
}
