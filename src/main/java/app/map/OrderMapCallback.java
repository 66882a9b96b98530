package app.map;

import com.lanviren.taxi.passenger.R;

import java.util.function.Supplier;

/**
 * Gives a value of the address picker's screen when it is bound: kind 0 the address field's hint,
 * any other kind the icon of the "select on map" row.
 */
public final class OrderMapCallback implements Supplier<Object> {
    public final OrderMapEvents owner;
    public final int kind;

    public OrderMapCallback(OrderMapEvents owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only kind 0 gives the hint; every other kind gives the icon.
        if (kind == 0) {
            android.content.res.Resources resources = owner.resources();
            // Null while the binder has no resources.
            return resources != null ? resources.getString(R.string.address_hint) : null;
        }
        // Null while no icon source is set on OrderMapEvents.
        return OrderMapEvents.icons != null ? OrderMapEvents.icons.findIcon("ADDRESS_DROPOFF") : null;
    }
}
