package binding;

import ids.ActionId;

import io.reactivex.functions.Function;

import observables.ObservableBuilder;

/**
 * Turns a click on a list row into the screen's action of the type, with what the list tells of
 * the click (such as the row's index) as payload; the action id names the clicked widget.
 */
public final class ClickToAction implements Function<Object, Object> {
    public final ObservableBuilder.Builder<?> builder;
    public final Object type;
    public final ActionId id;

    public ClickToAction(ObservableBuilder.Builder<?> builder, Object type, ActionId id) {
        this.builder = builder;
        this.type = type;
        this.id = id;
    }

    /**
     * The item is whatever the list emits for the click; it becomes the payload of an action of
     * the fixed type.
     */
    @Override
    public Object apply(Object item) throws Exception {
        return builder.create(type, item);
    }
}
