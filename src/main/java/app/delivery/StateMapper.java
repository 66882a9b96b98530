/*
 * Function that wraps each route item in a stops view-state item; the delete-button flag is fixed
 * at construction, so every item it maps shares the same value.
 */
package app.delivery;

import java.util.function.Function;

public final class StateMapper implements Function {

    public final boolean showDeleteButton;

    public StateMapper(boolean n) {
        this.showDeleteButton = n;
    }

    @Override
    public final Object apply(Object value) {
        boolean showDeleteButton = this.showDeleteButton;
        route.ItemHolder tripState = (route.ItemHolder) value;
        return new app.viewstate.StopsViewState.StopItem(tripState, showDeleteButton);
    }
}
