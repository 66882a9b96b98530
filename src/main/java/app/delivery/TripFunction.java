package app.delivery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ub.SavedAddress;

import app.map.OrderMapEvents;

import domain.PlaceDetails;
import domain.PlaceSuggestion;

import events.Action;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import zd.PlaceInfo;

import model.Address;

/**
 * The address picker's lookups; the kind selects one: 0 looks up the addresses for the typed text
 * (none for an empty text), 1 finds the address of a tapped hint row among those found, 2 looks up
 * the place of that address.
 */
@SuppressWarnings("rawtypes")
public final class TripFunction implements Function {
    public final TripPresenter owner;
    public final int kind;

    public TripFunction(TripPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                String text = (String) value;
                if (text == null || text.trim().isEmpty()) {
                    return Observable.just(Collections.emptyList());
                }
                return owner.addressRepository.search(text.trim(), null, null, null)
                        .toSingle(Collections.emptyList())
                        .map(TripFunction::toAddresses)
                        .onErrorReturnItem(Collections.emptyList())
                        .toObservable();
            }
            case 1: {
                OrderMapEvents.AddressItem row = (OrderMapEvents.AddressItem) ((Action) value).payload;
                for (SavedAddress address : owner.addresses) {
                    if (address.place.id.equals(row.key)) {
                        return address;
                    }
                }
                throw new IllegalStateException("The tapped hint is not among the addresses found");
            }
            default: {
                SavedAddress address = (SavedAddress) value;
                return owner.addressRepository.details(address.place, address.place.id)
                        .map(TripFunction::toPlace)
                        .toObservable();
            }
        }
    }

    /**
     * The places found, as addresses to offer; places found by the search are not the user's
     * favourites.
     */
    static List<SavedAddress> toAddresses(List<PlaceSuggestion> found) {
        List<SavedAddress> addresses = new ArrayList<>();
        for (PlaceSuggestion place : found) {
            addresses.add(new SavedAddress(place, false));
        }
        return addresses;
    }

    static PlaceInfo toPlace(PlaceDetails details) {
        return new PlaceInfo(new Address(details.name, details.address), details.location);
    }
}
