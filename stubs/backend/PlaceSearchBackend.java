// Stand-in for the app's backend (a server that can't be had here): its place search. The places
// it knows are the ones added to it; each answer is computed from the request: a text match over
// those places, ordered by distance from the request's point, one page at a time.
package backend;

import domain.Location;
import domain.PlaceDetails;
import domain.PlaceSuggestion;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import ni.RemoteSource;
import ni.SearchRequest;

import placesource.PlaceRemoteSource;

import ub.SearchItem;

/**
 * The backend's place search, kept in memory: places are found by name (search type 0) or by
 * code (type 1), and place suggestions come in pages of {@link #PAGE_SIZE}; the page token is the
 * index of the page's first place.
 */
public class PlaceSearchBackend implements RemoteSource, PlaceRemoteSource, app.address.AddressResolver {
    public static final int PAGE_SIZE = 5;

    private final List<Entry> places = new ArrayList<>();
    /** Every place search asked, in order, so a test can see which requests reached the backend. */
    public final List<String> requests = new ArrayList<>();

    /** Adds a place the backend knows; its id is its position in the list. */
    public synchronized void add(String name, String code, String address, double latitude, double longitude) {
        places.add(new Entry(String.valueOf(places.size() + 1), name, code, address, new Location(latitude, longitude)));
    }

    @Override
    public synchronized Observable<List<SearchItem>> request(SearchRequest request) {
        String query = request.query.toLowerCase(Locale.ROOT);
        List<SearchItem> found = new ArrayList<>();
        for (Entry place : places) {
            String field = request.type == 1 ? place.code : place.name;
            if (field != null && field.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(new SearchItem(place.id, place.name, place.code));
            }
        }
        return Observable.just(found);
    }

    @Override
    public synchronized Maybe<List<PlaceSuggestion>> search(String keyword, Location filter, Float radius, String pageToken) {
        requests.add(keyword + "#" + pageToken);
        String query = keyword.toLowerCase(Locale.ROOT);
        List<Entry> matches = new ArrayList<>();
        for (Entry place : places) {
            boolean near = filter == null || radius == null || distance(filter, place.location) <= radius;
            if (near && place.name.toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(place);
            }
        }
        if (filter != null) {
            matches.sort(Comparator.comparingDouble(place -> distance(filter, place.location)));
        }
        int start = pageToken == null ? 0 : Integer.parseInt(pageToken);
        List<PlaceSuggestion> page = new ArrayList<>();
        for (int i = start; i < Math.min(matches.size(), start + PAGE_SIZE); i++) {
            Entry place = matches.get(i);
            page.add(new PlaceSuggestion(place.id, place.name, place.location));
        }
        return page.isEmpty() ? Maybe.empty() : Maybe.just(page);
    }

    @Override
    public synchronized Single<PlaceDetails> details(PlaceSuggestion item, String key) {
        for (Entry place : places) {
            if (place.id.equals(item.id)) {
                return Single.just(new PlaceDetails(place.id, place.name, place.address, place.location));
            }
        }
        return Single.error(new IllegalArgumentException("No place " + item.id));
    }

    /** How far from a point a known place may be to be the place at that point, in metres. */
    public static final double NEARBY_METRES = 100;

    /** The known place nearest the point, if one lies within {@link #NEARBY_METRES}. */
    @Override
    public synchronized Maybe<PlaceDetails> resolve(Location point) {
        Entry nearest = null;
        for (Entry place : places) {
            if (distance(place.location, point) <= NEARBY_METRES
                    && (nearest == null || distance(place.location, point) < distance(nearest.location, point))) {
                nearest = place;
            }
        }
        return nearest == null ? Maybe.empty() : Maybe.just(new PlaceDetails(nearest.id, nearest.name, nearest.address, nearest.location));
    }

    /** The distance in metres between two points along the earth's surface. */
    static double distance(Location a, Location b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static final class Entry {
        final String id;
        final String name;
        final String code;
        final String address;
        final Location location;

        Entry(String id, String name, String code, String address, Location location) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.address = address;
            this.location = location;
        }
    }
}
