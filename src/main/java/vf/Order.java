package vf;

/**
 * An order as the trip's consumers read it: its status.
 */
public interface Order {
    /**
     * The status is a vh.OrderStatus; domain.OrderStatus is one kind of it.
     */
    vh.OrderStatus getStatus();
}
