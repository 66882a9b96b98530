package ij;

import app.places.PlacesPresenter;

import model.Place;

/**
 * Mappers of the saved-places screen, picked by kind: a saved place to its row item, and a row
 * item that the user deletes to the place's id.
 */
public final class PlaceMappers implements java.util.function.Function<Object, Object>,
        io.reactivex.functions.Function<Object, Object> {

    /**
     * Kind 0: a Place to its FavoritePlaceItem.
     */
    public static final PlaceMappers TO_FAVORITE_ITEM = new PlaceMappers(0);

    /**
     * Kind 1: a FavoritePlaceItem to its placeId.
     */
    public static final PlaceMappers DELETE_PLACE_MAPPER = new PlaceMappers(1);

    public final int kind;

    private PlaceMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Any kind but 0 takes the delete path; input of the wrong type fails the cast.
        if (kind == 0) {
            return new PlacesPresenter.FavoritePlaceItem((Place) input);
        }
        return ((PlacesPresenter.FavoritePlaceItem) input).placeId;
    }
}
