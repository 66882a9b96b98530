package app.api;

/**
 * An order as the order API answers with it.
 */
public class Order {
}
