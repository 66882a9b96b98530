package app.di;

import io.reactivex.functions.Function;

/**
 * Functions over the profile configuration.
 */
public final class ConfigFunctions implements Function<Object, Object> {
    /**
     * Passes the profile on as the configuration that the document store takes.
     */
    public static final ConfigFunctions CONFIG_FEATURE = new ConfigFunctions();

    @Override
    public Object apply(Object profile) {
        // Returns the profile itself; the store takes it as is.
        return profile;
    }
}
