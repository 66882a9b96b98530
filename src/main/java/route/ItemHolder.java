package route;

/**
 * Holds one item of a {@link StopList}; the list's listeners are told about the holder, whose item
 * may be replaced.
 */
public class ItemHolder implements stops.Stop {
    public Object item;

    /**
     * Whether the row tells where the point is relative to the user rather than a fixed address.
     */
    public boolean relativeAddress;

    public boolean showsRelativeAddress() {
        return relativeAddress;
    }

    public ItemHolder(Object item) {
        this.item = item;
    }

    /**
     * The held stop's place as a waypoint; both parts are null when the item is no model.Stop.
     */
    @Override
    public model.Waypoint toWaypoint() {
        // Only a model.Stop has an address; any other item gives a waypoint whose address and
        // location are both null.
        model.Address address = item instanceof model.Stop ? ((model.Stop) item).address : null;
        return new model.Waypoint(toLocation(), address);
    }

    @Override
    public domain.Location toLocation() {
        // Null when the item is not a model.Stop or its stop has no point yet.
        if (item instanceof model.Stop && ((model.Stop) item).point != null) {
            return ((model.Stop) item).point.position;
        }
        return null;
    }
}
