package core;

import app.map.layers.MapLayerModule;
import common.Pair;
import javax.inject.Provider;
import modules.ProviderModule;
import network.NetworkSource;

/**
 * Provides the map layer module from the state's actor pair and the network source, through the
 * module.
 */
public final class ProviderSource implements Provider<MapLayerModule> {
    public final ProviderModule module;
    public final Provider<?> pairs;
    public final Provider<?> networkSource;

    public ProviderSource(ProviderModule module, Provider<?> pairs, Provider<?> networkSource) {
        this.module = module;
        this.pairs = pairs;
        this.networkSource = networkSource;
    }

    @SuppressWarnings("unchecked")
    @Override
    public MapLayerModule get() {
        // The casts hold only if pairs supplies a Pair of the state and component and
        // networkSource a NetworkSource. Each call asks the module again and caches nothing.
        return module.mapLayerModule((Pair<AppState, AppComponent>) pairs.get(), (NetworkSource) networkSource.get());
    }
}
