package sorting;

/**
 * An item of a list of pickup choices that is sorted by the priority of its pickup item.
 */
public class SortItem {
    public final PickupItem pickupItem;

    /**
     * Null for the marker, which stands for no pickup item.
     */
    public SortItem(PickupItem pickupItem) {
        this.pickupItem = pickupItem;
    }

    /**
     * The pickup choice an item stands for; a higher priority sorts first.
     */
    public static final class PickupItem {
        /**
         * Boxed, so a pickup choice may have no priority at all.
         */
        public final Long priority;

        public PickupItem(Long priority) {
            this.priority = priority;
        }
    }
}
