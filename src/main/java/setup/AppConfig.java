package setup;

import android.content.Context;

import java.util.function.Consumer;

import base.Defaults;

import config.ConfigData;

/**
 * The app's configuration: where it is read from, what applies it, and the values it starts with.
 */
public final class AppConfig {
    public final Context context;
    public final String path;
    public final Consumer<ConfigData> configure;
    public final Defaults defaults;

    /**
     * Held as given; nothing is read or applied until apply is called.
     */
    public AppConfig(Context context, String path, Consumer<ConfigData> configure, Defaults defaults) {
        this.context = context;
        this.path = path;
        this.configure = configure;
        this.defaults = defaults;
    }

    /**
     * Applies the configuration; until one is fetched, the defaults.
     */
    public void apply(ConfigData fetched) {
        // A null fetch falls back to the defaults' config, so configure is called exactly once per
        // apply.
        configure.accept(fetched != null ? fetched : defaults.config);
    }
}
