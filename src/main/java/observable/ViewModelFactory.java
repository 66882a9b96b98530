package observable;

/**
 * Creates and owns a screen's property holder; the holder's properties report to it.
 *
 * @param <V> the screen's view contract
 */
public interface ViewModelFactory<V> {
}
