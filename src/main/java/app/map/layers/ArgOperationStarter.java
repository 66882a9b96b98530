package app.map.layers;

import java.util.function.Supplier;

/**
 * Builds the presenter of an operation that a screen starts through the module with arguments:
 * kind 3 is adding a card from the card picker (args: the order's payment methods and the
 * selected one), kind 1 from the saved cards screen (args: its place list).
 */
public final class ArgOperationStarter implements Supplier<Object> {
    public final MapLayerModule module;
    public final Object args;
    public final int kind;

    public ArgOperationStarter(MapLayerModule module, Object args, int kind) {
        this.module = module;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds 3 and 1 build the same presenter; only args tells them apart.
        if (kind == 3 || kind == 1) {
            return new ej.AddCreditCardPresenter(module.context, args);
        }
        // Any other kind fails when the presenter is asked for, not when the starter is built.
        throw new IllegalStateException("No presenter for operation " + kind + " in the build yet");
    }
}
