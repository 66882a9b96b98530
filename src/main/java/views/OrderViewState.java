/*
 * Drives the live trip screen from order events. handleEvent stores each event's payload in a
 * property of the Holder, or enables or shows a button. Each property's binder then draws its
 * value on a TripView. Clicks on the Holder's button properties are merged by userActions into
 * ButtonActions for the presenter. Both methods expect viewModel to be the Holder that
 * createViewModel returns. The info binder also reapplies notice and progress, and the progress
 * binder reads info's value, so those parts always follow the latest order.
 */
package views;

import actions.ButtonAction;

import app.phone.PhoneActions;
import app.views.TripView;

import binding.ItemBinding;

import com.lanviren.taxi.passenger.R;

import domain.OrderStatus;

import events.Event;
import events.EventSource;
import events.OrderEvent;

import format.MoneyFormatter;

import io.reactivex.Observable;

import items.ListItem;

import model.Address;
import model.Money;

import observable.StateFactory;

/**
 * View binder of the order info screen, the live trip screen ({@link TripView}): holds what the
 * presenter shows of the order and turns the screen's buttons into {@link ButtonAction}s.
 */
public class OrderViewState extends app.views.BaseFlow {
    public final PhoneActions phoneActions;

    public OrderViewState(EventSource eventSource, PhoneActions phoneActions) {
        super(eventSource);
        this.phoneActions = phoneActions;
    }

    @Override
    public StateFactory createViewModel() {
        // Each binder gets a fresh Holder tied to it, so its resources are available to the
        // property binders.
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        // Order notifications carry the cancellation notice and are handled before the switch, so
        // their type never reaches the OrderEvent.Kind cast.
        if (event instanceof aj.OrderNotification) {
            holder.notice.set(event.payload);
            return;
        }
        switch ((OrderEvent.Kind) event.type) {
            case SHOW_ORDER_INFO:
                holder.info.set(event.payload);
                break;
            case SHOW_COST:
                holder.cost.set(event.payload);
                break;
            case SHOW_PAID_STATUS:
                holder.paidStatus.set(event.payload);
                break;
            case ALLOW_CANCEL_ORDER:
                // Only a payload equal to Boolean.TRUE enables cancel; false or null disables it.
                holder.cancel.setEnabled(Boolean.TRUE.equals(event.payload));
                break;
            case ALLOW_DELETE_ORDER:
                // The same rule applies to visibility: delete and report-problem show only for a
                // TRUE payload.
                holder.delete.setVisible(Boolean.TRUE.equals(event.payload));
                break;
            case ALLOW_REPORT_PROBLEM:
                holder.reportProblem.setVisible(Boolean.TRUE.equals(event.payload));
                break;
            case SHOW_BACK_AS_CROSS:
                holder.back.set(event.payload);
                break;
            case SHOW_PROGRESS:
                holder.progress.set(event.payload);
                break;
            case SHOW_REMOVE_ORDER_CONFIRMATION:
                // The event's payload is ignored; the property is always set to TRUE.
                holder.deleteConfirmation.set(Boolean.TRUE);
                break;
            // Kinds not listed here change nothing.
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Each click on one of the seven buttons becomes one ButtonAction of that button's type,
        // and mergeArray passes them on in the order they happen.
        return Observable.mergeArray(
                holder.back.events.map(click -> new ButtonAction(ButtonAction.Type.BACK)),
                holder.summary.events.map(click -> new ButtonAction(ButtonAction.Type.SUMMARY)),
                holder.delete.events.map(click -> new ButtonAction(ButtonAction.Type.DELETE)),
                holder.reportProblem.events.map(click -> new ButtonAction(ButtonAction.Type.REPORT_PROBLEM)),
                holder.call.events.map(click -> new ButtonAction(ButtonAction.Type.CALL)),
                holder.cancel.events.map(click -> new ButtonAction(ButtonAction.Type.CANCEL)),
                holder.deleteConfirmation.events.map(click -> new ButtonAction(ButtonAction.Type.CONFIRM_DELETE)));
    }

    /**
     * The screen's properties: the order's information, cost, paid status and progress, and its
     * buttons.
     */
    public static final class Holder extends StateFactory {
        /**
         * All values start null, and each binder treats null as nothing to show: info returns
         * early, cost shows no rows, and notice hides the subtitle.
         */
        public final ValueProperty info = new ValueProperty(null);
        public final ValueProperty cost = new ValueProperty(null);
        public final ValueProperty paidStatus = new ValueProperty(null);
        public final ValueProperty progress = new ValueProperty(null);
        public final ValueProperty notice = new ValueProperty(null);
        /**
         * Of these buttons, only call and cancel are given their view here.
         */
        public final ButtonProperty back = new ButtonProperty(null);
        public final ButtonProperty summary = new ButtonProperty(null);
        public final ButtonProperty delete = new ButtonProperty(null);
        public final ButtonProperty reportProblem = new ButtonProperty(null);
        public final ButtonProperty call = new ButtonProperty(null);
        public final ButtonProperty cancel = new ButtonProperty(null);
        public final ButtonProperty deleteConfirmation = new ButtonProperty(null);

        public Holder(OrderViewState binder) {
            super(binder);
            // On the live trip screen: the status strip, the driver while one is assigned, the
            // tip, the destination and the cost row.
            info.binder = (io.reactivex.functions.BiConsumer<TripView, Property>) (view, property) -> {
                OrderEvent.OrderInfo order = (OrderEvent.OrderInfo) property.getValue();
                // With no order yet nothing is redrawn, so whatever the screen showed stays.
                if (order == null) {
                    return;
                }
                view.tripInfoView().setVisible(true);
                view.tripStatusView().setVisible(true);
                // The strip's style and title both come from the status; see statusType.
                view.statusBackground().setStyle(statusType(order.status));
                view.statusTitle().setValue(binder.resources().getString(app.trips.TripsScreenView.statusText(order.status)));
                // The notice is redrawn after the status strip is refreshed, because it sits under
                // the status title.
                notice.apply();
                // On this screen the status messages and tips list are emptied, and the
                // change-tips and add-card buttons are hidden.
                view.statusMessages().setItems(java.util.Collections.emptyList());
                view.driverInfoView().setVisible(hasDriver(order.status));
                view.tipsInfoView().setVisible(order.driverTip != null);
                // The tip subtitle is null when there is no tip, and the tips row is hidden in
                // that case.
                view.tipsSubtitle().setValue(order.driverTip == null ? null : new MoneyFormatter().format(order.driverTip));
                view.tipsList().setItems(java.util.Collections.emptyList());
                view.changeTipsButton().setVisible(false);
                view.addCard().setVisible(false);
                // A missing location or address hides the destination row and blanks both of its
                // texts.
                Address destination = order.location == null ? null : order.location.address;
                view.destinationView().setVisible(destination != null);
                view.destinationTitle().setValue(destination == null ? null : destination.primary);
                view.destinationSubtitle().setValue(destination == null ? null : destination.secondary);
                // The SOS screen is opened from the trip's payment screen.
                view.sosButtonView().setVisible(false);
                // The overlay depends on the order status, so it is redrawn on every info change.
                progress.apply();
            };
            cost.binder = (io.reactivex.functions.BiConsumer<TripView, Property>) (view, property) -> {
                Money money = (Money) property.getValue();
                java.util.List<ItemBinding<TripView.OperationView, ListItem<?, ?>>> rows = new java.util.ArrayList<>();
                // There is at most one row, the trip cost; a null cost empties the operations
                // list.
                if (money != null) {
                    rows.add(new OperationItem(binder.resources().getString(R.string.trip_cost), new MoneyFormatter().format(money)));
                }
                view.operations().setItems(rows);
            };
            // The overlay shows while the order waits for a driver and while a cancel request
            // is under way.
            progress.binder = (io.reactivex.functions.BiConsumer<TripView, Property>) (view, property) -> {
                // The status comes from the info property, not from this property, which only
                // holds the cancelling flag.
                OrderEvent.OrderInfo order = (OrderEvent.OrderInfo) info.getValue();
                boolean cancelling = Boolean.TRUE.equals(property.getValue());
                // Because && binds tighter than ||, cancelling shows the overlay even with no
                // order. Without cancelling, status CREATED shows it, and any other status hides
                // it.
                view.orderProgressView().setVisible(cancelling || order != null && order.status == OrderStatus.CREATED);
                // With no order known, the overlay keeps its previous status text.
                if (order != null) {
                    view.orderProgressStatusView().setValue(binder.resources().getString(
                            app.trips.TripsScreenView.statusText(order.status)));
                }
            };
            // Under the status, the notice that the order was cancelled, with its number.
            notice.binder = (io.reactivex.functions.BiConsumer<TripView, Property>) (view, property) -> {
                aj.OrderInfo.Cancellation cancelled = (aj.OrderInfo.Cancellation) property.getValue();
                view.statusSubtitle().setVisible(cancelled != null);
                if (cancelled != null) {
                    // The cancelled order's number fills the string's format argument.
                    view.statusSubtitle().setValue(binder.resources().getString(R.string.trip_order_cancelled, cancelled.number));
                }
            };
            // These two buttons get a getter that finds their view on the TripView instead of a
            // drawing binder.
            call.binder = (io.reactivex.functions.Function<TripView, Object>) TripView::callButton;
            cancel.binder = (io.reactivex.functions.Function<TripView, Object>) TripView::cancelOrderButton;
        }

        private static boolean hasDriver(OrderStatus status) {
            // A driver is assigned only in ACCEPTED, ARRIVING and TRANSFERRING. The driver block
            // shows and the strip stands out only in these statuses.
            return status == OrderStatus.ACCEPTED || status == OrderStatus.ARRIVING || status == OrderStatus.TRANSFERRING;
        }

        /**
         * The strip stands out while a driver is assigned, is grey while a driver is looked for,
         * and plain once the order is over.
         */
        private static TripView.TripStatusType statusType(OrderStatus status) {
            if (hasDriver(status)) {
                return TripView.TripStatusType.FIRST;
            }
            // For example, ARRIVING gives FIRST, CREATED gives SECOND, and any other status not
            // above gives THIRD.
            return status == OrderStatus.CREATED ? TripView.TripStatusType.SECOND : TripView.TripStatusType.THIRD;
        }
    }

    /**
     * A row of the trip's operations: a title and, at its end, a value.
     */
    public static final class OperationItem implements ListItem<TripView.OperationView, Object>,
            ItemBinding<TripView.OperationView, ListItem<?, ?>> {
        public final String title;
        public final String hint;

        public OperationItem(String title, String hint) {
            this.title = title;
            this.hint = hint;
        }

        @Override
        public Object type() {
            // All operation rows share one row type, the class itself.
            return OperationItem.class;
        }

        @Override
        public boolean isSameItem(ListItem other) {
            // Rows with equal titles count as the same item, so a new cost updates the existing
            // row. The title must not be null, or equals throws.
            return other instanceof OperationItem && title.equals(((OperationItem) other).title);
        }

        @Override
        public boolean hasSameContent(ListItem other) {
            // isSameItem has already checked the type before this cast; the hints are then
            // compared with null allowed on both sides.
            return isSameItem(other) && java.util.Objects.equals(hint, ((OperationItem) other).hint);
        }

        @Override
        public ListItem<?, ?> item() {
            // Each row serves as its own binding.
            return this;
        }

        @Override
        public void bind(TripView.OperationView row) {
            row.title().setValue(title);
            row.hint().setValue(hint);
        }
    }
}
