package app.flow;

import io.reactivex.functions.Function;

import observables.ObservableBuilder;

/**
 * Turns each item of a property's event stream into an action of one type, made by the builder's
 * factory, with the item as payload.
 */
public final class StepEventFunction implements Function<Object, Object> {
    public final ObservableBuilder.Builder<?> builder;
    public final Object type;

    /**
     * Which of the builder's steps this is; the sign-in screen's terms toggle is step 5.
     */
    public final int step;

    public StepEventFunction(ObservableBuilder.Builder<?> builder, Object type, int step) {
        this.builder = builder;
        this.type = type;
        this.step = step;
    }

    @Override
    public Object apply(Object payload) throws Exception {
        // Every item gets the same type; only the payload changes.
        return builder.create(type, payload);
    }
}
