package app.storage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import items.ItemChange;

/**
 * The user's coupons as last loaded; observers get the current list and every later one.
 */
public class CouponStore {
    /**
     * Starts with an empty list, so a new observer always gets a list at once.
     */
    private final BehaviorSubject<Collection<ItemChange>> coupons = BehaviorSubject.createDefault(new ArrayList<>());

    public Observable<Collection<ItemChange>> coupons() {
        return coupons;
    }

    public void put(List<ItemChange> list) {
        // Copies the list, so later changes to the caller's list do not reach observers.
        coupons.onNext(new ArrayList<>(list));
    }

    /**
     * Adds a coupon the user got (such as one a promo code added) to the loaded ones.
     */
    public void add(ItemChange coupon) {
        // Builds a new list rather than changing the emitted one, which observers may still hold.
        List<ItemChange> list = new ArrayList<>(coupons.getValue());
        list.add(coupon);
        put(list);
    }
}
