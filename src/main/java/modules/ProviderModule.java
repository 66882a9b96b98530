package modules;

import app.map.layers.MapLayerModule;
import common.Pair;
import core.AppComponent;
import core.AppState;
import network.NetworkSource;

/**
 * The per-state graph's module: its bindings that are built from other bindings.
 */
public interface ProviderModule {
    /**
     * The map layer module of the state's actor pair.
     */
    MapLayerModule mapLayerModule(Pair<AppState, AppComponent> pair, NetworkSource networkSource);
}
