package app.delivery;

import j$.util.function.Function;

/**
 * Turns each trip stop into a view item, all with the same delete button flag.
 */
public final class StateMapper implements Function {

    public final boolean showDeleteButton;

    public StateMapper(boolean n) {
        this.showDeleteButton = n;
    }

    @Override
    public final Object apply(Object value) {
        boolean showDeleteButton = this.showDeleteButton;
        tg.TripStop tripState = (tg.TripStop) value;
        return new aj.StopsCommand.StopItem(tripState, showDeleteButton);
    }
}
