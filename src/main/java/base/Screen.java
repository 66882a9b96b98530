package base;

import framework.LayoutDirectional;

/**
 * A screen as its activity names it.
 */
public interface Screen {
    /**
     * What the screen reports back to; the screens' navigation callback.
     *
     * @param <V> the screen's view contract
     */
    interface Callback<V> extends LayoutDirectional.Callback<V> {
    }
}
