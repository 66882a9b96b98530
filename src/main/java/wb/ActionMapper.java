package wb;

import io.reactivex.functions.Function;

import observables.ObservableBuilder;

/**
 * Turns an item of a stream into an action of a fixed type: the mapper makes the payload from the
 * item and the builder makes the action.
 */
public final class ActionMapper implements Function<Object, Object> {
    public final ObservableBuilder.Builder<?> builder;
    public final Object type;
    public final Function<Object, Object> mapper;

    @SuppressWarnings("unchecked")
    public ActionMapper(ObservableBuilder.Builder<?> builder, Object type, Function<?, ?> mapper) {
        this.builder = builder;
        this.type = type;
        // Unchecked cast: the mapper must accept the stream's item type, or apply throws
        // ClassCastException.
        this.mapper = (Function<Object, Object>) mapper;
    }

    @Override
    public Object apply(Object item) throws Exception {
        // The mapper's result is the payload; anything it throws reaches the stream as an error.
        return builder.create(type, mapper.apply(item));
    }
}
