package app.model;

/**
 * The warnings to show about the order.
 */
public final class WarningList {
}
