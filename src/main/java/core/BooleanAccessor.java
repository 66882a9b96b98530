package core;

import app.screen.ServiceListView;

import java.util.function.BiConsumer;

/**
 * Binds a list screen's progress flag: the progress shows while it is true.
 */
public final class BooleanAccessor implements BiConsumer<Object, Object> {
    public static final BooleanAccessor INSTANCE = new BooleanAccessor();

    @Override
    public void accept(Object view, Object property) {
        // The property must be an ObservableProperty's Property. Anything but Boolean.TRUE, null
        // included, hides the progress.
        Object value = ((observable.ObservableProperty<?, ?>.Property) property).getValue();
        ((ServiceListView) view).progress().setVisible(Boolean.TRUE.equals(value));
    }
}
