package observable;

/**
 * Base of a screen's property holder, made by the screen's view binder.
 *
 * @param <V> the view contract
 */
public class StateFactory<V> extends ObservableProperty<V, V> implements viewmodel.StateFactory {
    public final ViewModelFactory factory;

    public StateFactory(ViewModelFactory factory) {
        this.factory = factory;
    }

    /**
     * Binds the holder to a newly attached view.
     */
    public void resetQueue(Object view) {
        // The new view replaces any earlier one and every property is applied to it.
        attach(view);
    }

    /**
     * Adds a text field bound by the binder.
     */
    public ValueField addTextField(Object binder) {
        // The field joins this holder's properties, so the next attach binds it.
        return new ValueField(binder);
    }

    public InputProperty createInput(Object binder) {
        return new InputProperty(binder);
    }
}
