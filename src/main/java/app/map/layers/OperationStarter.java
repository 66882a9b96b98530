package app.map.layers;

import java.util.function.Supplier;

/**
 * Builds the presenter of an operation that a screen starts through the module: kind 0 is started
 * by the address picker (app.delivery.TripPresenter), kind 3 by the personal-info screen's
 * delete-profile action, which opens the delete-account screen. The presenter of kind 0 is not in
 * the build yet, so asking for it fails.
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
        if (kind == 3) {
            return new deletion.DeletionPresenter(module.context);
        }
        throw new IllegalStateException("No presenter for operation " + kind + " in the build yet");
    }
}
