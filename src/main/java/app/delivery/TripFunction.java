package app.delivery;

import io.reactivex.functions.Function;

/**
 * The address picker's lookups under the name its presenter uses: the hint helper
 * {@link ResultMapper} of the same kind (0 the hints for the typed text, 1 the tapped hint, 2 the
 * place of that hint).
 */
@SuppressWarnings("rawtypes")
public final class TripFunction implements Function {
    public final ResultMapper mapper;

    public TripFunction(TripPresenter owner, int kind) {
        this.mapper = new ResultMapper(owner, kind);
    }

    @Override
    public Object apply(Object value) {
        // Passes the value on unchanged; the kind fixed at construction lets the ResultMapper pick
        // the lookup.
        return mapper.apply(value);
    }
}
