package commands;

import updates.OrderMapUpdate;

/**
 * What the hints presenter tells the address picker's screen: whether hints are loading, and the
 * hints found; sent as the screen's own updates.
 */
public class HintsCommand extends OrderMapUpdate {
    public enum Type {
        SHOW_PROGRESS,
        SHOW_HINTS
    }

    public HintsCommand(Type type, Object value) {
        // Only SHOW_PROGRESS maps to loading; any other type, null included, shows addresses.
        super(type == Type.SHOW_PROGRESS ? OrderMapUpdate.Type.SHOW_LOADING : OrderMapUpdate.Type.SHOW_ADDRESSES, value);
    }
}
