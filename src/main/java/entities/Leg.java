package entities;

/**
 * A leg of an order's route, as the lookup input names it; {@link data.Leg} is one.
 */
public interface Leg {
}
