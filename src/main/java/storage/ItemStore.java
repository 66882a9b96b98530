package storage;

import io.reactivex.Completable;

import order.ItemChange;
import order.OfferChange;

/**
 * The local store of item lists and offers.
 */
public interface ItemStore {
    /**
     * Each change comes back as a Completable: the caller learns only that it finished or failed,
     * never a value.
     */
    Completable update(ItemChange change);

    Completable insert(ItemChange change);

    /** Keeps an offer that can be used. */
    Completable saveAvailable(OfferChange change);

    /** Keeps an offer that cannot be used. */
    Completable saveUnavailable(OfferChange change);
}
