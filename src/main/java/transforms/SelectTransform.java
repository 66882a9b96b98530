package transforms;

import io.reactivex.functions.Function;

import observables.ObservableBuilder;

/**
 * Turns a selected row into an action of the kind, with the mapper's value of the row as payload.
 */
public final class SelectTransform implements Function<Object, Object> {
    public final ObservableBuilder.Builder<?> builder;
    public final Object kind;
    public final Function<Object, ?> mapper;

    public SelectTransform(ObservableBuilder.Builder<?> builder, Object kind, Function<Object, ?> mapper) {
        this.builder = builder;
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object row) throws Exception {
        // An exception from the mapper passes out of apply, so the stream using this ends with an
        // error.
        return builder.create(kind, mapper.apply(row));
    }
}
