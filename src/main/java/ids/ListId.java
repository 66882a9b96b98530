package ids;

import app.map.OrderMapView;

import java.util.function.Function;

/**
 * The lists of the address picker screen: each one gives its list widget from the screen.
 */
public enum ListId implements Function<Object, Object> {
    /** The address hints. */
    HINTS;

    @Override
    public Object apply(Object view) {
        // The view must be an OrderMapView, or the cast throws ClassCastException.
        return ((OrderMapView) view).getHintsItems();
    }
}
