package viewmodel;

/**
 * The creator of a screen's property holder as the holders name it (see
 * observable.ViewModelFactory); every view binder is one.
 *
 * @param <V> the screen's view contract
 */
public interface ViewModelFactory<V> extends observable.ViewModelFactory<V> {
}
