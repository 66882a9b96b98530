package interactor;

import java.util.List;

import io.reactivex.Observable;

import subject.Subject;

/**
 * The tariffs offered for the trip with their availability and arrival times, each time they
 * are told anew.
 */
public class ListSupplier {
    public final Subject<List<TariffOffer>> offers = new Subject<>();

    public Observable<List<TariffOffer>> observe() {
        // Callers get the values stream of offers; new lists are told through offers.
        return offers.values;
    }
}
