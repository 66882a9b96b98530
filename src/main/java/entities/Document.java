package entities;

/**
 * A time slot of the service, as the lookup input names it; {@link app.domain.Document} is one.
 */
public interface Document {
}
