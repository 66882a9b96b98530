package clients;

/**
 * The settings of the HTTP cache.
 */
public final class CacheConfig {
}
