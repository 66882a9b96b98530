package presentation;

/**
 * A screen's property holder whose properties may be groups bound to a widget of the view, with
 * the view's input and the widget's output (see {@link binding.BoundProperty}).
 *
 * @param <V> the screen's view contract
 * @param <W> the view contract its properties bind to
 */
public class PropertyBinder<V, W> extends observable.StateFactory<V> {
    public PropertyBinder(observable.ViewModelFactory factory) {
        super(factory);
    }

    /**
     * A group of this holder, bound by the binder.
     */
    public class PropertyGroup extends binding.BoundProperty {
        public PropertyGroup(Object holder, Object binder) {
            // The holder argument is not read. The group always belongs to the enclosing
            // PropertyBinder instance.
            super(PropertyBinder.this, binder);
        }
    }
}
