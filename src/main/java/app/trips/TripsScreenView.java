package app.trips;

import app.actions.TripsAction;
import app.domain.Category;
import app.events.TripsEvent;

import domain.OrderStatus;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import model.Money;
import model.Stop;

import observable.StateFactory;

/**
 * View binder of the trips screen: holds the sections of trips to show, whether a page loads and
 * the number to call, and turns the user's taps into {@link TripsEvent}s.
 */
public class TripsScreenView extends app.views.BaseFlow {

    public TripsScreenView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        switch ((TripsAction.Type) event.type) {
            case SHOW_TRIPS:
                holder.trips.set(event.payload);
                break;
            case SHOW_PROGRESS:
                holder.progress.set(event.payload);
                break;
            case CALL:
                holder.call.set(event.payload);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        return Observable.merge(
                holder.close.events.map(click -> new TripsEvent(TripsEvent.Type.CLOSE, null)),
                holder.trips.events.map(index -> new TripsEvent(TripsEvent.Type.OPEN_TRIP, index)),
                holder.progress.events.map(end -> new TripsEvent(TripsEvent.Type.LOAD_MORE, null)),
                holder.call.events.map(phone -> new TripsEvent(TripsEvent.Type.CALL, phone)));
    }

    /**
     * The screen's properties: the close button, the trips (events: the {@link app.list.Index}
     * of a tapped trip), the loading footer (events: the list's end was reached) and the number
     * to call (events: a tapped call button's number).
     */
    public static final class Holder extends StateFactory {
        public final ButtonProperty close = new ButtonProperty(null);
        public final ValueProperty trips = new ValueProperty(null);
        public final ValueProperty progress = new ValueProperty(null);
        public final ValueProperty call = new ValueProperty(null);

        public Holder(TripsScreenView binder) {
            super(binder);
        }
    }

    /**
     * A section of the trips list: 1 upcoming trips, 2 past trips.
     */
    public static final class Section {
        public final int id;

        public Section(int id) {
            this.id = id;
        }
    }

    /**
     * One trip's card.
     */
    public static final class TripItem {
        public final Category category;
        public final OrderStatus status;
        public final Money fare;
        public final Money price;
        public final boolean scheduled;
        public final long date;
        public final Stop pickup;
        public final Stop dropoff;

        /**
         * The pin code for the driver, or null when none is shown.
         */
        public final String pinCode;

        public TripItem(Category category, OrderStatus status, Money fare, Money price, boolean scheduled, long date,
                Stop pickup, Stop dropoff, String pinCode) {
            this.category = category;
            this.status = status;
            this.fare = fare;
            this.price = price;
            this.scheduled = scheduled;
            this.date = date;
            this.pickup = pickup;
            this.dropoff = dropoff;
            this.pinCode = pinCode;
        }
    }
}
