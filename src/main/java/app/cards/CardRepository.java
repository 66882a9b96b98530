package app.cards;

import app.summary.Summary;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.Order;

/**
 * The account's saved payment cards, and the store of the account's orders whose arrivals and
 * removals the side menu follows.
 */
public class CardRepository {
    public final OrderStore store = new OrderStore();
    /**
     * Starts with an empty list, so a new subscriber gets a value at once.
     */
    private final BehaviorSubject<List<Object>> cards = BehaviorSubject.createDefault(Collections.emptyList());

    /**
     * The saved cards now and after each change.
     */
    public Observable<List<Object>> changes() {
        return cards;
    }

    public void setCards(List<?> list) {
        // Copies the list, so later changes to the caller's list are not emitted.
        cards.onNext(new ArrayList<>(list));
    }

    /**
     * What the side menu's wallet row says about the wallets: their number, or null when there
     * are none.
     */
    public Summary summarize(List<?> wallets) {
        // Null for a null or empty list; three wallets give the summary "3".
        return wallets == null || wallets.isEmpty() ? null : new Summary(String.valueOf(wallets.size()));
    }

    /**
     * Announces the orders that are added and deleted.
     */
    public static final class OrderStore {
        /**
         * Publish subjects: a subscriber sees only orders inserted or deleted after it subscribed.
         */
        private final PublishSubject<Order> inserted = PublishSubject.create();
        private final PublishSubject<Order> deleted = PublishSubject.create();

        public Observable<Order> inserts() {
            return inserted;
        }

        public Observable<Order> deletes() {
            return deleted;
        }

        public void insert(Order order) {
            inserted.onNext(order);
        }

        public void delete(Order order) {
            deleted.onNext(order);
        }
    }
}
