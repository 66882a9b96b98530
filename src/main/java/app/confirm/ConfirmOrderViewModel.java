package app.confirm;

import java.util.function.Supplier;

import app.views.BaseFlow;

import com.lanviren.taxi.passenger.R;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import map.MapCameraUpdate;

import mappin.MapPinController;

import observable.ObservableProperty;
import observable.StateFactory;

import order.ConfirmOrderView;

import orderview.OrderViewContract.Command;

/**
 * Binds the confirm-order screen: the back button, the pickup's address lines, the time to pickup by the pin, the
 * warning that the pin has no address, the pin rising while the user moves the map, the pickup
 * details button, the details (continue) button, the progress while the order is being created with its cancel button, and
 * the info card that tells when creating the order failed.
 */
public class ConfirmOrderViewModel extends BaseFlow {
    /** Event: the pickup's place (a domain.PlaceDetails), or null when the pin has no address. */
    public static final String SHOW_PICKUP = "SHOW_PICKUP";
    /** Event: the minutes to pickup (a Long), or null when not known. */
    public static final String SHOW_ETA = "SHOW_ETA";
    /** Event: creating the order failed (the order view model's commands tell known causes). */
    public static final String SHOW_ERROR = "SHOW_ERROR";

    /** Action: the user confirms the order. */
    public static final String CONFIRM = "CONFIRM";
    /** Action: the user cancels the order being created. */
    public static final String CANCEL = "CANCEL";
    /** Action: the user opens the pickup's details (entrance, comment for the driver). */
    public static final String PICKUP_DETAILS = "PICKUP_DETAILS";
    /** Action: the user leaves the screen with its back button. */
    public static final String BACK = "BACK";
    /** Action: the map moved under the pin (a MapCameraUpdate). */
    public static final String MAP_MOVED = "MAP_MOVED";

    /**
     * Each property is created and bound to its widget in the constructor.
     */
    public ObservableProperty<?, ?>.Property backButton;
    public ObservableProperty<?, ?>.Property firstAddressLine;
    public ObservableProperty<?, ?>.Property secondAddressLine;
    public ObservableProperty<?, ?>.Property timeValue;
    public ObservableProperty<?, ?>.Property timeDimension;
    public ObservableProperty<?, ?>.Property warning;
    public ObservableProperty<?, ?>.Property pin;
    public ObservableProperty<?, ?>.Property pickupDetailsButton;
    public ObservableProperty<?, ?>.Property detailsButton;
    public ObservableProperty<?, ?>.Property progress;
    public ObservableProperty<?, ?>.Property progressStatus;
    public ObservableProperty<?, ?>.Property cancelButton;
    public ObservableProperty<?, ?>.Property infoCard;
    public ObservableProperty<?, ?>.Property mapMoves;

    /**
     * Fed by the view's map move listener; userActions turns each update into a MAP_MOVED action.
     */
    public final PublishSubject<MapCameraUpdate> moves = PublishSubject.create();

    public ConfirmOrderViewModel(EventSource eventSource) {
        super(eventSource);
        // Each property reaches its widget through a getter on the ConfirmOrderView it is bound
        // to.
        backButton = viewModel.new ButtonProperty(widget(ConfirmOrderView::backButtonPresenter));
        firstAddressLine = viewModel.new Property(widget(ConfirmOrderView::firstAddressLine));
        secondAddressLine = viewModel.new Property(widget(ConfirmOrderView::secondAddressLine));
        timeValue = viewModel.new Property(widget(ConfirmOrderView::timeValue));
        timeDimension = viewModel.new Property(widget(ConfirmOrderView::timeDimension));
        warning = viewModel.new Property(widget(ConfirmOrderView::warningText));
        pin = viewModel.new Property(widget(ConfirmOrderView::mapPinController));
        pickupDetailsButton = viewModel.new ButtonProperty(widget(ConfirmOrderView::pickupDetailsButton));
        detailsButton = viewModel.new ButtonProperty(widget(ConfirmOrderView::detailsButton));
        progress = viewModel.new Property(widget(ConfirmOrderView::progressContainer));
        progressStatus = viewModel.new Property(widget(ConfirmOrderView::progressStatus));
        cancelButton = viewModel.new ButtonProperty(widget(ConfirmOrderView::progressCancelButton));
        infoCard = viewModel.new Property(widget(ConfirmOrderView::infoCardPresenter));
        // This property has no widget; binding it installs the view's map move listener, which
        // forwards every update to moves.
        mapMoves = viewModel.new Property((java.util.function.BiConsumer<Object, Object>) (view, property) ->
                ((ConfirmOrderView) view).setMapMoveListener(moves::onNext));

        // Bound as suppliers, so the texts are read when shown; they are null while resources() is
        // null.
        timeDimension.value.bind((Supplier<String>) () -> string(R.string.confirm_order_minutes));
        progressStatus.value.bind((Supplier<String>) () -> string(R.string.order_creating));
        warning.value.bind((Supplier<String>) () -> string(R.string.confirm_order_no_address));
        // Starting state: pin at rest, and the warning, progress, info card and time hidden until
        // events arrive.
        pin.setValue(MapPinController.PinState.EMPTY);
        warning.setVisible(false);
        progress.setVisible(false);
        infoCard.setVisible(false);
        timeValue.setVisible(false);
        timeDimension.setVisible(false);
    }

    private static java.util.function.Function<Object, Object> widget(java.util.function.Function<ConfirmOrderView, Object> getter) {
        // Casts the view, so these getters work only with a ConfirmOrderView.
        return view -> getter.apply((ConfirmOrderView) view);
    }

    private String string(int id) {
        return resources() != null ? resources().getString(id) : null;
    }

    @Override
    public StateFactory createViewModel() {
        return new StateFactory(this);
    }

    @Override
    public void handleEvent(Event event) {
        // String event types are compared with equals; the view contract's Command types by
        // identity.
        if (SHOW_PICKUP.equals(event.type)) {
            domain.PlaceDetails place = (domain.PlaceDetails) event.payload;
            firstAddressLine.setValue(place != null ? place.name : null);
            secondAddressLine.setValue(place != null ? place.address : null);
            // The warning shows exactly when the pin has no address, and both address lines are
            // cleared then.
            warning.setVisible(place == null);
        } else if (SHOW_ETA.equals(event.type)) {
            Long minutes = (Long) event.payload;
            timeValue.setValue(minutes);
            // Value and unit show together, and only when the minutes are known.
            timeValue.setVisible(minutes != null);
            timeDimension.setVisible(minutes != null);
        } else if (event.type == Command.SHOW_ORDER_CREATING) {
            // The payload must be a non-null Boolean; null throws on unboxing.
            boolean creating = (Boolean) event.payload;
            progress.setVisible(creating);
            // The confirm button is disabled while the order is being created, so it cannot be
            // clicked again.
            detailsButton.setEnabled(!creating);
            // A new attempt hides the previous failure card; ending creation leaves any card as it
            // is.
            if (creating) {
                infoCard.setVisible(false);
            }
        } else if (SHOW_ERROR.equals(event.type)) {
            showInfo(R.string.order_create_failed);
        } else if (event.type == Command.NOTIFY_NO_AVAILABLE_DRIVERS) {
            showInfo(R.string.order_no_available_drivers);
        } else if (event.type == Command.NOTIFY_NO_SUITABLE_TARIFFS) {
            showInfo(R.string.order_no_suitable_tariffs);
        } else if (event.type == Command.SHOW_NON_EXISTENT_PICKUP_TIME) {
            showInfo(R.string.order_pickup_time_non_existent);
        } else if (event.type == Command.SHOW_DOUBLE_PICKUP_TIME) {
            showInfo(R.string.order_pickup_time_double);
        } else if (event.type == Command.NOTIFY_ORDER_STATUS_UPDATE_FAILED) {
            showInfo(R.string.order_cancel_failed);
        }
    }

    private void showInfo(int message) {
        // Rebinding replaces the previous message, so the card shows only the latest cause.
        infoCard.value.bind((Supplier<String>) () -> string(message));
        infoCard.setVisible(true);
    }

    @Override
    public Observable<Action> userActions() {
        // Each call builds a new merged stream; the pin is updated once per subscriber for every
        // map move.
        return Observable.mergeArray(
                detailsButton.clicks().map(click -> new Action(CONFIRM)),
                cancelButton.clicks().map(click -> new Action(CANCEL)),
                pickupDetailsButton.clicks().map(click -> new Action(PICKUP_DETAILS)),
                backButton.clicks().map(click -> new Action(BACK)),
                moves.map(update -> {
                    // The pin rises while the map moves under it and settles with the map.
                    pin.setValue(update.moving ? MapPinController.PinState.DRAGGING : MapPinController.PinState.EMPTY);
                    // The action carries the camera update as its payload.
                    return new Action(MAP_MOVED, update);
                }));
    }
}
