package app.order;

/**
 * The app's component as the presenters name it in inject; the graph is it.
 */
public interface Component {
}
