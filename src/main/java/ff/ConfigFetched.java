package ff;

/**
 * Event: the remote config was fetched. RemoteConfigManager marks a refetch as needed when it
 * comes.
 */
public final class ConfigFetched {
}
