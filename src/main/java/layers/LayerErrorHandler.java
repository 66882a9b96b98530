package layers;

import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;

/**
 * The callback code of a page of the map layer module whose result only tells that it closed.
 */
public class LayerErrorHandler extends LayerCallback {
    /**
     * Passes module and code to LayerCallback and adds no handling of its own.
     */
    public LayerErrorHandler(MapLayerModule module, int code) {
        super(module, code);
    }
}
