package framework;

/**
 * The state holder that screens and middlewares work on; {@code S} is the concrete state type.
 */
public interface Actor<S> {
}
