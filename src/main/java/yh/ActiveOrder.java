package yh;

/**
 * An order as the home screen sees it: one in progress, possibly scheduled for later.
 */
public interface ActiveOrder extends vf.Order {
    /**
     * Whether the order is for later: scheduled at a time still to come.
     */
    boolean isFuture();

    /**
     * The day the order is scheduled for, in the device's format.
     */
    String getDate();

    /**
     * The time of day the order is scheduled for, in the device's format.
     */
    String getTime();
}
