package entities;

/**
 * A stop of the trip being ordered, as the lookup input names it; every {@link stops.Stop} is one.
 */
public interface Stop {
}
