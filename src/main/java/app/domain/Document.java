package app.domain;

/**
 * A time slot of the service, as the order data lists it.
 */
public final class Document {
}
