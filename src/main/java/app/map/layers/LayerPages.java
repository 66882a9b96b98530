package app.map.layers;

import java.util.function.Supplier;

import app.presenter.BasePresenter;

import io.reactivex.Maybe;

/**
 * Opens pages (screens on top of the map) through the map layer module's host: the supplier
 * makes the page's presenter, and the page's result arrives when it closes.
 */
public final class LayerPages {
    public final MapLayerModule module;

    public LayerPages(MapLayerModule module) {
        this.module = module;
    }

    public Maybe<Object> show(BasePresenter<?> from, Supplier<?> supplier, Object callback) {
        // Only forwards to the host; nothing is created here.
        return module.host.present(from, supplier, callback);
    }
}
