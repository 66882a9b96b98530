package di;

/**
 * An order whose stops the passenger may still change.
 */
public class EditableOrder extends mb.Order {
}
