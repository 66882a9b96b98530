package app.map.layers;

/**
 * What the module's caller does with the result of a screen it opened through the module. The code
 * names the request (4 wallet, 8 route place, 13 card, 18 coupon); the host hands the opened
 * presenter's result on unchanged.
 */
public class LayerCallback {
    public final MapLayerModule module;
    public final int code;

    public LayerCallback(MapLayerModule module, int code) {
        this.module = module;
        this.code = code;
    }
}
