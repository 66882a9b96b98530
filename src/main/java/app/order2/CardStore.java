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

    /**
     * Read by isPaymentSet; nothing in this class sets it.
     */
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
        // source must be connected first; while it is still null this call throws a
        // NullPointerException.
        return source.addCard(cardId, places);
    }

    public boolean isPaymentSet() {
        return paymentSet;
    }

    /**
     * The saved cards in groups as the backend last told them (its card stream gives the latest
     * to each new subscriber).
     */
    public java.util.Collection<java.util.Collection<SavedCard>> getCards() {
        // Blocks the calling thread until the stream gives a value, and gives an empty collection
        // if it completes with none. It returns at once only because the stream replays its latest
        // value; otherwise it waits for the next change.
        return source.observeCards().blockingFirst(java.util.Collections.emptyList());
    }

    /**
     * The saved cards and their additions, changes and removals.
     */
    public static final class Cards {
        private final List<Item> items = new ArrayList<>();
        private final PublishSubject<Item> added = PublishSubject.create();
        private final PublishSubject<Item> changed = PublishSubject.create();
        private final PublishSubject<Item> removed = PublishSubject.create();

        /**
         * A copy taken under the lock, so callers can iterate while cards are added or removed.
         */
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
                // Duplicates are allowed; adding the same card twice lists it twice.
                items.add(item);
            }
            // Sent after the lock is released, so subscribers never run while it is held; they may
            // already see later changes.
            added.onNext(item);
        }

        public void remove(Item item) {
            boolean had;
            synchronized (this) {
                // Removes one occurrence, matched by equals; the event goes out only when a card
                // was removed.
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

        /**
         * Registers a new card at the payment gateway. It is saved as waiting for its 3-D Secure
         * check, whose bank page the answer names.
         */
        Single<Registration> registerCard(NewCard card);
    }

    /**
     * A card the user entered to add: its number (digits only), holder, expiry, CVV and billing
     * details, and whether it becomes the default card.
     */
    public static final class NewCard {
        /**
         * Digits only, as the class comment requires; strip spaces and separators before building.
         */
        public final String number;
        public final String holder;
        /**
         * Month and year are stored as entered; nothing here checks their range.
         */
        public final int expiryMonth;
        public final int expiryYear;
        public final String cvv;
        /**
         * The billing details are set after construction and start as null.
         */
        public String email;
        public String postalCode;
        public String dni;
        public String country;
        public String city;
        public String street;
        /**
         * False by default, so the card becomes the default card only when asked.
         */
        public boolean makeDefault;

        public NewCard(String number, String holder, int expiryMonth, int expiryYear, String cvv) {
            this.number = number;
            this.holder = holder;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cvv = cvv;
        }
    }

    /**
     * The gateway's answer to a new card: the saved card and the address of its bank's 3-D Secure
     * page.
     */
    public static final class Registration {
        public final SavedCard card;
        /**
         * The saved card waits for its 3-D Secure check until the user finishes on this page.
         */
        public final String secureUrl;

        public Registration(SavedCard card, String secureUrl) {
            this.card = card;
            this.secureUrl = secureUrl;
        }
    }
}
