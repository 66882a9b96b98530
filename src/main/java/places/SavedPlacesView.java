package places;

import app.views.DetailView;

import contract.AddressLinePresenter;
import contract.CollapseAnimatorView;

/**
 * The saved-places screen: a swipeable list of the user's places and a placeholder shown when
 * there are none.
 */
public interface SavedPlacesView extends DetailView {

    /**
     * The list of places; its rows are {@link SavedPlaceItem}s.
     */
    Object savedPlaces();

    /**
     * The placeholder shown when there are no saved places.
     */
    CollapseAnimatorView emptyPlaceholder();

    /**
     * The kinds of rows the list shows.
     */
    enum ItemType {
        /**
         * The only kind of row the list shows.
         */
        FAVORITE
    }

    /**
     * What the user can do on a row.
     */
    enum SavedPlaceAction {
        /**
         * The two actions the user can take on a row.
         */
        EDIT,
        DELETE
    }

    /**
     * One row: the place's name and its address.
     */
    interface SavedPlaceItem {
        AddressLinePresenter getFirstAddressLine();

        AddressLinePresenter getSecondAddressLine();
    }
}
