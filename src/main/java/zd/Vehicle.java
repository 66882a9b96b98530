package zd;

/**
 * A vehicle class offered for an order, and whether it can be chosen.
 */
public final class Vehicle {
    /**
     * This is fixed when the vehicle is made and never changes afterwards.
     */
    public final boolean enabled;

    public Vehicle(boolean enabled) {
        this.enabled = enabled;
    }
}
