package entities;

/**
 * A pickup time offered for a pickup point, as the lookup input names it; {@link model.PickupOption} is one.
 */
public interface PickupOption {
}
