package search;

import io.reactivex.Observable;

/**
 * Looks addresses up: pickups with their own search, other addresses with the default one.
 */
public class AddressLookup {
    public final Search pickupSearch;
    public final Search defaultSearch;

    /**
     * Pickups and other addresses can use different searches, and both may be the same instance.
     */
    public AddressLookup(Search pickupSearch, Search defaultSearch) {
        this.pickupSearch = pickupSearch;
        this.defaultSearch = defaultSearch;
    }

    /** A search by text. */
    public interface Search {
        Observable<Object> find(String query);
    }
}
