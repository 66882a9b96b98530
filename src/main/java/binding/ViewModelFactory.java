package binding;

/**
 * The creator of a screen's property holder under the name the payment and select-on-map view
 * models use (see observable.ViewModelFactory); every view binder is one.
 *
 * @param <V> the screen's view contract
 */
public interface ViewModelFactory<V> extends observable.ViewModelFactory<V> {
}
