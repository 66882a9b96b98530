package layers;

import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;

/**
 * The callback code with which a page of the map layer module reports its result.
 */
public class LayerResultHandler extends LayerCallback {
    /**
     * Passes module and code on; LayerCallback holds the rest.
     */
    public LayerResultHandler(MapLayerModule module, int code) {
        super(module, code);
    }
}
