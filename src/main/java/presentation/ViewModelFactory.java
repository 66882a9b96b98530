package presentation;

/**
 * Creates and owns a screen's property holder (see {@link observable.ViewModelFactory}).
 *
 * @param <V> the screen's view contract
 */
public interface ViewModelFactory<V> extends observable.ViewModelFactory<V> {
}
