// Stand-in for the app's backend (a server that can't be had here): its trip history, order
// cancellation and its reasons, trip rating, card billing and saved card calls, and the app's own
// SOS numbers. It also stands in for the payment gateway that adds a new card: the card waits for
// its 3-D Secure check, and the bank approves it only when a test's own call says so
// (approveSecureCheck). Everything lives in memory and each answer is computed from the request and what
// the calls of a test or the start put in.
package backend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.CancelRequest;
import api.RateTripRequest;
import api.TripsApi;

import app.data.TripsQuery;
import app.order2.CardStore;

import core.PickupRequest;

import data.ContactSource;
import data.PaymentRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import model.Place;

import options.RouteOption;

import requests.RequestExecutor;

import saved.SavedCard;

import vh.PickupQuery;

/**
 * The backend's trips, cancellations, ratings and saved cards, kept in memory. The history holds
 * each order of the orders stand-in once it has come to an end, and the trips a test adds; a
 * trips page holds the trips created at or before the query's cursor, latest first.
 */
public class TripsBackend implements TripsApi, RequestExecutor, CardStore.Source, ContactSource {
    public static final int PAGE_SIZE = 10;

    private final List<PickupRequest> trips = new ArrayList<>();
    private final List<CancelRequest> cancellations = new ArrayList<>();
    private final List<RateTripRequest> ratings = new ArrayList<>();
    private final List<PaymentRequest> billings = new ArrayList<>();
    private final Map<String, SavedCard> cards = new LinkedHashMap<>();
    private final BehaviorSubject<Collection<Collection<SavedCard>>> cardChanges = BehaviorSubject.create();
    private final List<CardStore.NewCard> registeredCards = new ArrayList<>();
    private final List<String> resentCards = new ArrayList<>();
    private final List<String> sosNumbers = new ArrayList<>();
    private final List<cancelorder.CancelReason> cancelReasons = new ArrayList<>();

    /**
     * The options offered at every pickup point: a delivery partner's page, which gets the
     * customer's data in its query.
     */
    private final List<RouteOption.Entry> pickupOptions = new ArrayList<>(java.util.Collections.singletonList(
            new RouteOption.Entry("https://delivery.lanviren.example/order?method=GET", null)));

    /**
     * The backend's orders, which a cancellation cancels.
     */
    private final OrdersBackend orders;

    public TripsBackend(OrdersBackend orders) {
        this.orders = orders;
        // Each order that comes to an end (completed, cancelled) becomes a trip of the history.
        orders.changes().filter(PickupRequest::isComplete).subscribe(this::addTrip);
        publishCards();
    }

    /**
     * Records a trip of the user, as the backend would after the order was placed.
     */
    public synchronized void addTrip(PickupRequest trip) {
        trips.remove(trip);
        trips.add(trip);
    }

    public synchronized void setSosNumbers(List<String> numbers) {
        sosNumbers.clear();
        sosNumbers.addAll(numbers);
    }

    /**
     * Sets the reasons offered for cancelling an order, as the backend's configuration would.
     */
    public synchronized void setCancelReasons(List<cancelorder.CancelReason> reasons) {
        cancelReasons.clear();
        cancelReasons.addAll(reasons);
    }

    @Override
    public synchronized Single<List<cancelorder.CancelReason>> cancelReasons() {
        return Single.just(new ArrayList<>(cancelReasons));
    }

    public synchronized List<CancelRequest> cancellations() {
        return new ArrayList<>(cancellations);
    }

    public synchronized List<RateTripRequest> ratings() {
        return new ArrayList<>(ratings);
    }

    /**
     * The card billing requests the app sent, first first.
     */
    public synchronized List<PaymentRequest> billings() {
        return new ArrayList<>(billings);
    }

    @Override
    public synchronized Single<List<PickupRequest>> trips(TripsQuery query) {
        List<PickupRequest> page = new ArrayList<>();
        for (PickupRequest trip : trips) {
            if (query.cursor < 0 || trip.getCreatedTime() <= query.cursor) {
                page.add(trip);
            }
        }
        page.sort((a, b) -> Long.compare(b.getCreatedTime(), a.getCreatedTime()));
        return Single.just(page.size() > PAGE_SIZE ? new ArrayList<>(page.subList(0, PAGE_SIZE)) : page);
    }

    /**
     * Cancels the orders and trips going to the destination that have not come to an end (answers
     * how many orders), rates (answers true) or
     * bills (answers the cards asked about, each as its own billing option), or answers a pickup
     * query with the options offered there.
     */
    @Override
    public synchronized Single<Object> execute(Object request) {
        if (request instanceof CancelRequest) {
            CancelRequest cancel = (CancelRequest) request;
            return Single.fromCallable(() -> {
                synchronized (this) {
                    cancellations.add(cancel);
                    OrdersBackend.cancelGoingTo(trips, cancel.destination);
                }
                return orders.cancel(cancel.destination);
            });
        }
        if (request instanceof RateTripRequest) {
            RateTripRequest rating = (RateTripRequest) request;
            if (rating.rating == null || rating.rating < 1 || rating.rating > 5) {
                return Single.error(new IllegalArgumentException("A rating is 1 to 5 stars"));
            }
            ratings.add(rating);
            return Single.just(Boolean.TRUE);
        }
        if (request instanceof PaymentRequest) {
            billings.add((PaymentRequest) request);
            List<?> asked = ((PaymentRequest) request).cards;
            return Single.just(asked == null ? new ArrayList<>() : new ArrayList<Object>(asked));
        }
        if (request instanceof PickupQuery) {
            return Single.just(new RouteOption(new ArrayList<>(pickupOptions), null));
        }
        return Single.error(new UnsupportedOperationException("Unknown request " + request));
    }

    @Override
    public Observable<Collection<Collection<SavedCard>>> observeCards() {
        return cardChanges;
    }

    @Override
    public Scheduler scheduler() {
        return Schedulers.trampoline();
    }

    /**
     * Adds the card, or sends an added one for its check again.
     */
    @Override
    public Completable addCard(String cardId, List<Place> places) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                if (!cards.containsKey(cardId)) {
                    cards.put(cardId, new SavedCard(cardId, cardId, null));
                } else {
                    resentCards.add(cardId);
                }
            }
            publishCards();
        });
    }

    @Override
    public Single<Boolean> deleteCard(String cardId) {
        return Single.fromCallable(() -> {
            boolean deleted;
            synchronized (this) {
                deleted = cards.remove(cardId) != null;
            }
            if (deleted) {
                publishCards();
            }
            return deleted;
        });
    }

    /**
     * Saves the new card as waiting for its 3-D Secure check; its id is the gateway's (one no saved
     * card has) and its title the masked number.
     */
    @Override
    public Single<CardStore.Registration> registerCard(CardStore.NewCard card) {
        return Single.fromCallable(() -> {
            SavedCard saved;
            synchronized (this) {
                registeredCards.add(card);
                String id = "card-" + registeredCards.size();
                for (int n = registeredCards.size() + 1; cards.containsKey(id); n++) {
                    id = "card-" + n;
                }
                String title = "•••• " + card.number.substring(card.number.length() - 4);
                saved = new SavedCard(id, title, null, new app.common.Tuple<>(card.expiryMonth, card.expiryYear), false);
                cards.put(id, saved);
            }
            publishCards();
            return new CardStore.Registration(saved, "https://3ds.gateway.invalid/check/" + saved.id);
        });
    }

    /**
     * The ids of the saved cards the app sent again for their check, first first.
     */
    public synchronized List<String> resentCards() {
        return new ArrayList<>(resentCards);
    }

    /**
     * The new cards the app sent to the gateway, first first.
     */
    public synchronized List<CardStore.NewCard> registeredCards() {
        return new ArrayList<>(registeredCards);
    }

    /**
     * The bank approves the card's 3-D Secure check (a test's own call): the card becomes active.
     */
    public void approveSecureCheck(String cardId) {
        synchronized (this) {
            SavedCard card = cards.get(cardId);
            if (card == null) {
                return;
            }
            cards.put(cardId, new SavedCard(card.id, card.title, card.booking, card.expiry, true));
        }
        publishCards();
    }

    /**
     * Saves a card of the user, as the backend would after it was added and checked.
     */
    public void addSavedCard(SavedCard card) {
        synchronized (this) {
            cards.put(card.id, card);
        }
        publishCards();
    }

    @Override
    public synchronized List<String> sosNumbers() {
        return new ArrayList<>(sosNumbers);
    }

    private void publishCards() {
        List<Collection<SavedCard>> groups = new ArrayList<>();
        synchronized (this) {
            if (!cards.isEmpty()) {
                groups.add(new ArrayList<>(cards.values()));
            }
        }
        cardChanges.onNext(groups);
    }
}
