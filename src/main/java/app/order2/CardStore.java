package app.order2;

import java.util.ArrayList;
import java.util.List;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import model.Place;

import saved.SavedCard;

import sg.Item;

/**
 * The passenger's saved cards, with the changes to them, and whether a payment card is set.
 */
public class CardStore {
    public final Cards cards = new Cards();

    public boolean paymentSet;

    /**
     * Where the saved cards screen's cards come from: the backend; set when the store is
     * connected to it.
     */
    public Source source;

    public final Logger logger = LoggerFactory.getLogger(CardStore.class);

    /**
     * Adds the card with the id (or sends it again for a check), for use at the places.
     */
    public Completable addCard(String cardId, List<Place> places) {
        return source.addCard(cardId, places);
    }

    public boolean isPaymentSet() {
        return paymentSet;
    }

    /**
     * The saved cards and their additions, changes and removals.
     */
    public static final class Cards {
        private final List<Item> items = new ArrayList<>();
        private final PublishSubject<Item> added = PublishSubject.create();
        private final PublishSubject<Item> changed = PublishSubject.create();
        private final PublishSubject<Item> removed = PublishSubject.create();

        public synchronized List<Item> getAll() {
            return new ArrayList<>(items);
        }

        public Observable<Item> observeAdded() {
            return added;
        }

        public Observable<Item> observeChanged() {
            return changed;
        }

        public Observable<Item> observeRemoved() {
            return removed;
        }

        public void add(Item item) {
            synchronized (this) {
                items.add(item);
            }
            added.onNext(item);
        }

        public void remove(Item item) {
            boolean had;
            synchronized (this) {
                had = items.remove(item);
            }
            if (had) {
                removed.onNext(item);
            }
        }
    }

    /**
     * The backend's saved cards.
     */
    public interface Source {
        /**
         * The saved cards in groups (one group for each payment provider), now and after each
         * change.
         */
        Observable<java.util.Collection<java.util.Collection<SavedCard>>> observeCards();

        /**
         * Where the cards' changes are delivered.
         */
        Scheduler scheduler();

        Completable addCard(String cardId, List<Place> places);

        /**
         * Deletes the card; gives whether the backend deleted it.
         */
        Single<Boolean> deleteCard(String cardId);
    }
}
