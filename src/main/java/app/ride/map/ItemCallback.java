package app.ride.map;

import java.util.function.Supplier;

import model.Address;
import model.Stop;

import route.ItemHolder;

/**
 * One address line of the point under the pin, read from the held stop each time the line is
 * drawn: code 0 gives the first line (the address' primary part), code 1 the second (its
 * secondary part).
 */
public final class ItemCallback implements Supplier<Object> {
    public final MapPresenter owner;
    public final ItemHolder item;
    public final int code;

    public ItemCallback(MapPresenter owner, ItemHolder item, int code) {
        this.owner = owner;
        this.item = item;
        this.code = code;
    }

    /**
     * The line's text, or null when the holder has no stop with an address.
     */
    @Override
    public Object get() {
        // A missing holder, or one whose item is not a Stop, gives no line.
        Object held = item != null ? item.item : null;
        if (!(held instanceof Stop)) {
            return null;
        }
        Address address = ((Stop) held).address;
        if (address == null) {
            return null;
        }
        // Any code other than 0 gives the secondary part, not only code 1.
        return code == 0 ? address.primary : address.secondary;
    }
}
