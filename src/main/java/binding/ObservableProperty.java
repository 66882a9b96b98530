package binding;

/**
 * A screen's property holder under the name the payment and select-on-map view models use; its
 * property kinds are those of {@link observable.ObservableProperty}.
 *
 * @param <V> the view contract
 * @param <W> the view contract the properties read
 */
public class ObservableProperty<V, W> extends observable.ObservableProperty<V, W> {
}
