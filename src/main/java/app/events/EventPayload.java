package app.events;

/**
 * The content of an analytics event, as paired with a token by app.mapping.Mapper.LABELED_EVENT.
 */
public interface EventPayload {
}
