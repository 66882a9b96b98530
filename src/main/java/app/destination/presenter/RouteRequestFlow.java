package app.destination.presenter;

import aj.UiEvent;

import app.views.BaseFlow;

import availability.ServiceAvailability;

import com.lanviren.taxi.passenger.R;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import java.util.List;
import java.util.function.Supplier;

import model.Stop;

import observable.StateFactory;

import pickupvalue.PickupValueKind;

import route.ItemHolder;

/**
 * The view binder of the route request screen: it shows the places of the pickup and the
 * destination (or the stop being edited), the fields' states, the hints and the progress, and
 * turns what the user types and taps into actions for {@link RouteRequest}.
 */
public class RouteRequestFlow extends BaseFlow {

    /**
     * The actions of the screen that are not the fields' own.
     */
    public enum Type {
        /** A hint was tapped; the payload is the hint. */
        SELECT_HINT,
        /** The "select on map" row was tapped. */
        SELECT_ON_MAP,
        /** The toolbar's done action was tapped. */
        DONE
    }

    public RouteRequestFlow(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new RouteRequestViewModel(this);
    }

    @Override
    public void handleEvent(Event event) {
        RouteRequestViewModel model = (RouteRequestViewModel) viewModel;
        // Every event must carry a UiEvent.Type or the cast fails. Types not listed change
        // nothing.
        switch ((UiEvent.Type) event.type) {
            // The value and edit-value events both set only the field's text.
            case SET_PICKUP_VALUE:
            case SET_PICKUP_EDIT_VALUE:
                model.pickup.setValue(addressOf(event.payload));
                break;
            case SET_DESTINATION_VALUE:
            case SET_DESTINATION_EDIT_VALUE:
                model.destination.setValue(addressOf(event.payload));
                break;
            case SET_PICKUP_STATE:
                // Only the visibility in the flags is used.
                model.pickup.setVisible(((UiEvent.Flags) event.payload).visible);
                break;
            case SET_DESTINATION_STATE:
                model.destination.setVisible(((UiEvent.Flags) event.payload).visible);
                break;
            case SHOW_TOOLBAR_ACTION:
                model.done.setVisible((Boolean) event.payload);
                break;
            case SHOW_PROGRESS:
                model.progress.setVisible((Boolean) event.payload);
                break;
            case SHOW_HINTS:
                model.hints.setItems((List<?>) event.payload);
                break;
            // A payload other than UNAVAILABLE binds null, which clears an error shown earlier.
            // The text is read through the supplier.
            case SHOW_SERVICE_AVAILABILITY:
                // Where the service does not reach the pickup, its field says so.
                model.pickup.error.bind(event.payload == ServiceAvailability.UNAVAILABLE
                        ? (Supplier<String>) () -> resources().getString(R.string.route_request_no_service) : null);
                break;
            default:
                break;
        }
    }

    /**
     * The text of the place of the stop that the holder holds; empty while it has none.
     */
    private static String addressOf(Object holder) {
        // A null payload, a holder without a Stop, or a stop without an address all show as empty
        // text.
        Object item = holder instanceof ItemHolder ? ((ItemHolder) holder).item : null;
        return item instanceof Stop && ((Stop) item).address != null ? ((Stop) item).address.toText() : "";
    }

    @Override
    public Observable<Action> userActions() {
        RouteRequestViewModel model = (RouteRequestViewModel) viewModel;
        // Text changes in the fields go out as PickupValueKind actions, which RouteRequest passes
        // on to its presenter.
        return Observable.merge(
                model.pickup.events.map(text -> new Action(PickupValueKind.Type.PICKUP_VALUE_CHANGED, text)),
                model.destination.events.map(text -> new Action(PickupValueKind.Type.DESTINATION_VALUE_CHANGED, text)),
                model.hints.events.map(hint -> new Action(Type.SELECT_HINT, hint)),
                Observable.merge(model.selectOnMap.clicks.map(click -> new Action(Type.SELECT_ON_MAP)),
                        model.done.clicks.map(click -> new Action(Type.DONE))));
    }
}
