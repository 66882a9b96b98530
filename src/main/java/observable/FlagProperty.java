package observable;

/**
 * A boolean property of a holder, applied to the view by its binder.
 *
 * @param <V> the view contract
 */
public class FlagProperty<V> {
    public final ObservableProperty<?, ?>.Property property;

    public FlagProperty(ObservableProperty<?, ?> owner, Object binder) {
        this.property = owner.new Property(binder);
    }

    public void setValue(boolean value) {
        property.set(value);
    }

    public void set(boolean value) {
        property.set(value);
    }
}
