package geosource;

/**
 * Looks addresses up remotely.
 */
public class AddressSource {
}
