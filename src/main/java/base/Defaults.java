/*
 * Builds a fixed ConfigData with two-entry colour and gradient lists. The constructor is private,
 * so create() is the only way to get an instance.
 */
package base;

import java.util.Arrays;

import config.ConfigData;

/**
 * The configuration the app starts with before any remote configuration arrives.
 */
public final class Defaults {
    public final ConfigData config;

    private Defaults(ConfigData config) {
        this.config = config;
    }

    public static Defaults create() {
        ConfigData config = new ConfigData();
        // Arrays.asList gives fixed-size lists, so adding or removing entries later throws
        // UnsupportedOperationException.
        config.primaryColors = Arrays.asList("#FFD600", "#C7A500");
        config.secondaryColors = Arrays.asList("#212121", "#757575");
        config.primaryGradient = Arrays.asList("#FFD600", "#FFAB00");
        config.secondaryGradient = Arrays.asList("#424242", "#212121");
        return new Defaults(config);
    }
}
