/*
 * Builds an SOS presenter from the owner's context and two strings. Both branches of get()
 * construct the same presenter, so the type code never changes the result.
 */
package app.map.layers;

import app.delivery.SosPresenter;

import java.util.function.Supplier;

public final class TextLayerSupplier implements Supplier {
    public final String primaryText;
    public final String secondaryText;
    public final int type;
    public final MapLayerModule owner;

    /**
     * The strings are stored unchecked and passed to a new SosPresenter on every get().
     */
    public TextLayerSupplier(MapLayerModule mapLayerModule, String str, String str2, int i) {
        this.type = i;
        this.owner = mapLayerModule;
        this.primaryText = str;
        this.secondaryText = str2;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return new SosPresenter(this.owner.context, this.primaryText, this.secondaryText);
            default:
                return new SosPresenter(this.owner.context, this.primaryText, this.secondaryText);
        }
    }
}
