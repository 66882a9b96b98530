package loading;

import observable.ObservableProperty;

import pools.RecyclePool;

/**
 * A screen's loader: shown while the presenter waits for data.
 *
 * @param <V> the view contract
 */
public final class ViewLoader<V> {
    public final ObservableProperty<?, ?>.Property property;
    public final RecyclePool pool;

    public ViewLoader(ObservableProperty<?, ?> owner, Object setter, RecyclePool pool) {
        this.property = owner.new Property(setter);
        // The loader starts hidden until show. The field is set directly here, not through
        // setVisible.
        this.property.visible = false;
        this.pool = pool;
    }

    public void show() {
        property.setVisible(true);
    }

    public void hide() {
        property.setVisible(false);
    }

    /**
     * Shows or hides the loader.
     */
    public void setVisible(boolean visible) {
        property.setVisible(visible);
    }
}
