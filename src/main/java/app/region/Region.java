package app.region;

/**
 * A region of the service, as the lookup models name it; {@link api.RegionInfo} is one.
 */
public interface Region {
}
