package app.map.layers;

import java.util.function.Supplier;

/**
 * Builds the presenter of an operation that a screen starts through the module: kind 0 is started
 * by the address picker (app.delivery.TripPresenter), kind 3 by the personal-info screen's
 * delete-profile action. Their presenters are not in the build yet, so asking for them fails.
 */
public final class OperationStarter implements Supplier<Object> {
    public final MapLayerModule module;
    public final int kind;

    public OperationStarter(MapLayerModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("No presenter for operation " + kind + " in the build yet");
    }
}
