package controller;

import framework.LayoutDirectional;

/**
 * A screen's controller as its activity names it.
 */
public interface Controller {
    /**
     * What the screen reports back to; the screens' navigation callback.
     *
     * @param <V> the screen's view contract
     */
    interface Callback<V> extends LayoutDirectional.Callback<V> {
    }
}
