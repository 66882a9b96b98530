package observable;

/**
 * A boolean property of a holder, applied to the view by its binder. A value extractor given as
 * the binder maps the flag's value (e.g. negates it) instead: such a flag finds no widget of its
 * own and keeps the mapped value.
 *
 * @param <V> the view contract
 */
public class FlagProperty<V> {
    public final ObservableProperty<?, ?>.Property property;

    /**
     * The mapper of the flag's value, or null when the binder applies the flag to the view.
     */
    public final app.repository.ValueExtractor mapper;

    public FlagProperty(ObservableProperty<?, ?> owner, Object binder) {
        // A mapping binder leaves the property without a binder. Its apply() then returns early,
        // so the mapped value is kept but never shown.
        this.mapper = binder instanceof app.repository.ValueExtractor ? (app.repository.ValueExtractor) binder : null;
        this.property = owner.new Property(mapper != null ? null : binder);
    }

    public void setValue(boolean value) {
        set(value);
    }

    public void set(boolean value) {
        // The value is either boxed as it is or passed through the mapper first.
        property.set(mapper != null ? mapper.apply(value) : value);
    }
}
