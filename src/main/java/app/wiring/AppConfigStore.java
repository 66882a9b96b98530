package app.wiring;

/**
 * Where the app's remote configuration is loaded from.
 */
public interface AppConfigStore {
}
