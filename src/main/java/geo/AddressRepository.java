package geo;

import geosource.AddressCache;
import geosource.AddressSource;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Addresses of points: asks the source and keeps answers in the store.
 */
public final class AddressRepository {
    public final AddressSource addressSource;
    /**
     * Answers are kept here keyed by the location.
     */
    public final AddressCache addressStore;
    /**
     * Subscriptions added here can be disposed of together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AddressRepository(AddressSource addressSource, AddressCache addressStore) {
        this.addressSource = addressSource;
        this.addressStore = addressStore;
    }
}
