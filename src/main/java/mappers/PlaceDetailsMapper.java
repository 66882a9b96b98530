/*
 * Turns a place-details lookup's list of results into a single result for an RxJava chain: the
 * first entry passes on, and an empty list throws, which ends the stream with an error.
 */
package mappers;

import domain.PlaceDetails;

import io.reactivex.functions.Function;

import java.util.List;

import model.RouteItem;

import services.GooglePlacesService;

/**
 * Takes the details of the looked-up place; a lookup that found nothing fails.
 */
public final class PlaceDetailsMapper implements Function<List<PlaceDetails>, PlaceDetails> {
    public final GooglePlacesService service;
    public final RouteItem item;

    public PlaceDetailsMapper(GooglePlacesService service, RouteItem item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public PlaceDetails apply(List<PlaceDetails> places) {
        if (places.isEmpty()) {
            throw new IllegalStateException("Place details has not been found.");
        }
        // With several matches, for example three, only index 0 is kept and the rest are dropped.
        return places.get(0);
    }
}
