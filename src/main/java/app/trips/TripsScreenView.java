/*
 * Binds the trips screen: the presenter's events fill three properties, namely the sections of
 * trips, the loading state and a number to call. Their binders flatten the sections into header
 * and card rows, fill each row and dial numbers. Taps, the list reaching its end and call requests
 * come back out of userActions as TripsEvents: close, open a trip by its section and position,
 * load more, and call. Rows are filled by bindRow, which the list reaches through the item binder
 * that the trips property installs.
 */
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

import android.content.res.Resources;

import app.list.Index;

import com.lanviren.taxi.passenger.R;

import common.Pair;

import config.ConfigStore;

import contract.ListPresenter;

import java.util.ArrayList;
import java.util.List;

import tripitems.TripsItem;

import trips.TripsView;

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
        // Events are read as TripsAction types; each of the three known ones stores its payload in
        // its property, and any other type is ignored.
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
        // The four streams are merged so the presenter sees one stream of events; a tapped trip's
        // Index travels unchanged as the OPEN_TRIP payload.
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
        /**
         * The properties start with no view getter; the constructor gives trips and call their own
         * binders.
         */
        public final ButtonProperty close = new ButtonProperty(null);
        public final ValueProperty trips = new ValueProperty(null);
        public final ValueProperty progress = new ValueProperty(null);
        public final ValueProperty call = new ValueProperty(null);

        public Holder(TripsScreenView binder) {
            super(binder);
            // Each bind re-installs the item binder and listener, then hands the list all rows
            // rebuilt from the current sections.
            trips.binder = (io.reactivex.functions.BiConsumer<TripsView, Property>) (view, property) -> {
                List<TripsItem> rows = rows(property.getValue());
                ListPresenter list = view.getTripsList();
                list.setItemBinder(binder::bindRow);
                list.setListener(new ListPresenter.Listener() {
                    @Override
                    public void onItemClicked(TripsItem item) {
                        // A card's section and position go back as the Index, so the second trip
                        // of the first section is Index(0, 1).
                        trips.events.onNext(new Index(item.section, item.position));
                    }

                    @Override
                    public void onEndReached() {
                        // Reaching the list's end emits on the progress property's events, which
                        // userActions turns into LOAD_MORE.
                        progress.events.onNext(kotlin.Unit.INSTANCE);
                    }
                });
                list.setItems(rows);
                // The placeholder shows only when sections have arrived and give no rows. A null
                // value (nothing sent yet) gives no rows but keeps it hidden, and a section with
                // no trips still adds a header, so rows are empty only when the section list is.
                view.getEmptyPlaceholder().setVisible(rows.isEmpty() && property.getValue() != null);
            };
            // The dialer opens once for each number the presenter asks to call.
            call.binder = (io.reactivex.functions.BiConsumer<TripsView, Property>) (view, property) -> {
                Object phone = property.getValue();
                if (phone != null) {
                    // The value is cleared before dialing so a later bind of the same property
                    // sees null and does not dial again.
                    property.set(null);
                    view.call(phone.toString());
                }
            };
        }

        /**
         * The rows of the sections: each section's header, then its trips' cards.
         */
        @SuppressWarnings("unchecked")
        public static List<TripsItem> rows(Object sections) {
            List<TripsItem> rows = new ArrayList<>();
            // Null sections, as before the first SHOW_TRIPS, give an empty list.
            if (sections == null) {
                return rows;
            }
            int sectionPosition = 0;
            for (Pair<Section, List<TripItem>> section : (List<Pair<Section, List<TripItem>>>) sections) {
                // Headers carry their section's position and -1 as trip position; cards carry
                // both. For two sections of two and one trips the rows are H(0,-1), C(0,0),
                // C(0,1), H(1,-1), C(1,0).
                rows.add(new TripsItem(TripsItem.ItemType.HEADER, section.first, sectionPosition, -1));
                for (int i = 0; i < section.second.size(); i++) {
                    rows.add(new TripsItem(TripsItem.ItemType.CARD, section.second.get(i), sectionPosition, i));
                }
                sectionPosition++;
            }
            return rows;
        }
    }

    /**
     * Fills a row of the list: a header with its section's title, a card with its trip's status,
     * date, addresses and route.
     */
    public void bindRow(TripsItem item, Object holder) {
        Resources resources = resources();
        if (item.type == TripsItem.ItemType.HEADER) {
            // Section id 1 gives the upcoming title and any other id the past one.
            int title = ((Section) item.value).id == 1 ? R.string.trips_upcoming : R.string.trips_past;
            ((TripsView.Header) holder).getHeaderTitle().setValue(resources.getString(title));
            return;
        }
        TripItem trip = (TripItem) item.value;
        TripsView.Card card = (TripsView.Card) holder;
        // A trip without a status shows no status text.
        card.status().setValue(trip.status == null ? null : resources.getString(statusText(trip.status)));
        // The date is taken as milliseconds since the epoch and written with the shared formatter.
        card.getDateAndTimeView().setValue(ConfigStore.formatter.format(new java.util.Date(trip.date)));
        card.getPickupAddressView().setValue(address(trip.pickup));
        String dropoff = address(trip.dropoff);
        card.getDestinationAddressView().setValue(dropoff);
        // The destination line hides when the drop-off stop or its address is missing.
        card.getDestinationAddressView().setVisible(dropoff != null);
        // A trip's item carries no number to call.
        card.getCallButton().setVisible(false);
        // Both stops go to the map as they are, so either may be null here.
        card.getMapSection().showRoute(trip.pickup, trip.dropoff);
    }

    public static int statusText(OrderStatus status) {
        switch (status) {
            case CREATED:
                return R.string.trip_status_created;
            case ACCEPTED:
                return R.string.trip_status_accepted;
            case TRANSFERRING:
                return R.string.trip_status_transferring;
            case ARRIVING:
                return R.string.trip_status_arriving;
            case COMPLETED:
                return R.string.trip_status_completed;
            case CANCELED:
                return R.string.trip_status_canceled;
            default:
                // Any status not listed above reads as dismissed.
                return R.string.trip_status_dismissed;
        }
    }

    private static String address(Stop stop) {
        // Null when the stop or its address is missing, which bindRow uses to hide the destination
        // line.
        return stop == null || stop.address == null ? null : stop.address.toText();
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
        /**
         * Milliseconds since the epoch, which bindRow turns into a Date.
         */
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
