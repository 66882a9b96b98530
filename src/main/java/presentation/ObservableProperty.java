package presentation;

/**
 * A value of a screen's property holder that its binder shows on the view.
 *
 * @param <T> the value
 */
public class ObservableProperty<T> extends observable.ObservableProperty.Property {
    public ObservableProperty(observable.ObservableProperty<?, ?> holder, Object binder) {
        // A qualified super call: the property is an inner class of the holder, so it binds to
        // that holder.
        holder.super(binder);
    }
}
