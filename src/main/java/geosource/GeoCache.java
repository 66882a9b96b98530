package geosource;

/**
 * Geocoding answers kept on the device.
 */
public class GeoCache {
}
