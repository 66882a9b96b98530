package common;

/**
 * Where the app learns the user's location from; the app state holds the one in use, or null.
 */
public interface LocationProvider {
}
