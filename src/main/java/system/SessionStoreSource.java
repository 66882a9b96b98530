package system;

/**
 * Where the user session is kept.
 */
public interface SessionStoreSource {
}
