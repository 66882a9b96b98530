package app.map.layers;

import java.util.function.Supplier;

/**
 * Builds the presenter of an operation that a screen starts through the module: kind 0 is started
 * by the address picker (app.delivery.TripPresenter), which opens the pick-on-map screen, kind 3 by
 * the personal-info screen's delete-profile action, which opens the delete-account screen.
 */
public final class OperationStarter implements Supplier<Object> {
    public final MapLayerModule module;
    public final int kind;

    public OperationStarter(MapLayerModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    public OperationStarter(UseCases useCases, int kind) {
        // Uses the module that the use cases hold.
        this(useCases.module, kind);
    }

    @Override
    public Object get() {
        // Only kinds 0 and 3 build a presenter.
        if (kind == 0) {
            return new app.delivery.WaypointPresenter(module.context);
        }
        if (kind == 3) {
            return new deletion.DeletionPresenter(module.context);
        }
        // Any other kind fails when the presenter is asked for, not when the starter is built.
        throw new IllegalStateException("No presenter for operation " + kind + " in the build yet");
    }
}
