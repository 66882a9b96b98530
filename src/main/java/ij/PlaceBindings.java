package ij;

import observable.ObservableProperty;

import places.SavedPlacesView;

/**
 * Bindings of the saved-places screen, picked by kind: the empty-state flag onto the screen's
 * placeholder, and an edit request of a row onto the action's payload (the row's position).
 */
public final class PlaceBindings implements java.util.function.BiConsumer<Object, Object>,
        io.reactivex.functions.Function<Object, Object> {

    /**
     * Shows the placeholder while the flag is set (the list is empty).
     */
    public static final PlaceBindings EMPTY_STATE_BINDER = new PlaceBindings(0);

    /**
     * The payload of an edit action: the position of the row, as the list reports it.
     */
    public static final PlaceBindings EDIT_PLACE_MAPPER = new PlaceBindings(1);

    public final int kind;

    private PlaceBindings(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object view, Object property) {
        // Only the empty-state binder acts here; for the edit mapper accept does nothing.
        if (kind == 0) {
            // Only Boolean.TRUE shows the placeholder; null or any other value hides it.
            Object flag = ((ObservableProperty<?, ?>.Property) property).getValue();
            ((SavedPlacesView) view).emptyPlaceholder().setVisible(Boolean.TRUE.equals(flag));
        }
    }

    @Override
    public Object apply(Object position) {
        // apply ignores kind; a payload that is not an Integer fails the cast.
        return (Integer) position;
    }
}
