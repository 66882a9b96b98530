package geosource;

/**
 * Geocoding service that the geo repository asks when its cache has no answer.
 */
public interface GeoSource {
}
