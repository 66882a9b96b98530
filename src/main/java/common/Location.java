package common;

/**
 * A point on the map, as the lookup input names it; {@link domain.Location} is one.
 */
public interface Location {
}
