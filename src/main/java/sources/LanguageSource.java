package sources;

import javax.inject.Provider;
import geosource.GeoCache;

/**
 * Factory of the geo cache; its shared instance is Holder.instance.
 */
public final class LanguageSource implements Provider<GeoCache> {
    /**
     * The one shared instance.
     */
    public static final class Holder {
        public static final LanguageSource instance = new LanguageSource();
    }

    @Override
    public GeoCache get() {
        // A new geo cache on every call; only the factory itself is shared.
        return new GeoCache();
    }
}
