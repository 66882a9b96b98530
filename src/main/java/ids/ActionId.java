package ids;

import app.map.OrderMapView;

import java.util.function.Function;

/**
 * The actions of the address picker screen: each one gives its button from the screen (the
 * "select on map" row), or none for an action that has no button of its own.
 */
public enum ActionId implements Function<Object, Object> {
    /** The "select on map" row. */
    SELECT_ON_MAP,
    /** A tap on a hint row; its button is the row itself. */
    SELECT_HINT;

    @Override
    public Object apply(Object view) {
        // Only SELECT_ON_MAP has a button, the hints view; SELECT_HINT gives null without touching
        // the view.
        return this == SELECT_ON_MAP ? ((OrderMapView) view).getHintsView() : null;
    }
}
