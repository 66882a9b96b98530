package app.pickup;

import java.util.List;

/**
 * The list of pickup times the user can choose from.
 */
public abstract class PickupTimeList {

    /**
     * A raw list: items of any type are taken as given.
     */
    public abstract void setItems(List items);
}
