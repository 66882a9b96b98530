package ids;

import app.map.OrderMapView;

import java.util.function.Function;

/**
 * The input fields of the address picker screen: each one gives its field from the screen.
 */
public enum InputId implements Function<Object, Object> {
    /** The address field. */
    ADDRESS;

    @Override
    public Object apply(Object view) {
        // The only constant gives the first address input; the view must be an OrderMapView.
        return ((OrderMapView) view).getFirstAddressInput();
    }
}
