package orders;

import framework.LayoutDirectional;

/**
 * The order summary screen's link to its presenter.
 */
public final class OrderSummaryContract {
    /**
     * This class is only a namespace for Callback and is never instantiated.
     */
    private OrderSummaryContract() {
    }

    /**
     * What the screen tells its presenter (back).
     *
     * @param <V> the screen
     */
    public interface Callback<V> extends LayoutDirectional.Callback<V> {
    }
}
