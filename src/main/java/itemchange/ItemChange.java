package itemchange;

/**
 * A change being made to one of the order screen's items; the screen shows its items with the
 * changes that are still active.
 */
public interface ItemChange {
}
