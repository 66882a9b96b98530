package presentation;

/**
 * Base of a screen's property holder, made by the screen's view model.
 *
 * @param <V> the view contract
 */
public class StateFactory<V> extends PropertyBinder<V, V> {
    public StateFactory(ViewModelFactory<V> factory) {
        // The view contract is both the screen's and the one its properties bind to.
        super(factory);
    }
}
