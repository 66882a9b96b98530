package geo;

import geosource.GeoCache;
import geosource.GeoSource;

/**
 * Geocoding: asks the source and keeps answers in the cache.
 */
public final class GeoRepository {
    public final GeoSource source;
    /**
     * Asked before the source; the source's answers are kept here.
     */
    public final GeoCache cache;

    public GeoRepository(GeoSource source, GeoCache cache) {
        this.source = source;
        this.cache = cache;
    }
}
