package address;

import domain.PlaceSuggestion;

import geo.PlaceKind;

import model.Address;
import model.PlaceLocation;

import util.AddressFormat;
import util.AddressLines;

/**
 * An address the address picker offers for the typed text: the place found and whether it is one
 * of the user's favourite places.
 */
public class SavedAddress {
    public final PlaceSuggestion place;
    public final boolean favourite;

    public SavedAddress(PlaceSuggestion place, boolean favourite) {
        this.place = place;
        this.favourite = favourite;
    }

    /**
     * The lines the address is shown in, formatted from the place's title and point.
     */
    public AddressLines lines(AddressFormat formatter) {
        // The title becomes the address, with null for its second part, placed at the place's
        // location.
        PlaceLocation point = new PlaceLocation(new Address(place.title, null), place.location);
        // Formats into a new AddressLines as an address point, at the Complete level.
        return formatter.format(new AddressLines(), PlaceKind.ADDRESS_POINT, point, null, place.location,
                false, true, AddressFormat.Level.Complete);
    }
}
