package he;

import app.wiring.AppConfigStore;

/**
 * The app's configuration store; the configuration itself comes through setup.AppConfig.
 */
public final class ConfigLoader implements AppConfigStore {
}
