package binding;

import io.reactivex.Observable;

/**
 * A property bound to a widget of the view: its input gives the view what it reads (the handler),
 * its output is the widget's events (such as the clicks of a button).
 */
public class BoundProperty extends observable.ObservableProperty.Property {
    public final Input input = new Input();
    /**
     * Read after the superclass constructor has run, so it holds the property's own events stream.
     */
    public final Observable<Object> output = events;

    public BoundProperty(observable.ObservableProperty<?, ?> holder, Object binder) {
        // Property is an inner class of observable.ObservableProperty, so each bound property is
        // made through its holder.
        holder.super(binder);
    }

    /**
     * What the view reads from: the handler set by the view model.
     */
    public static final class Input {
        public Object handler;

        public void setHandler(Object handler) {
            this.handler = handler;
        }
    }
}
