/*
 * Reacts to events from the order screen's streams by updating the view model, its pickup time
 * controller and the views it commands, with kind choosing the reaction. Most branches write a
 * field on the view model and then call updateItems, updateOrderState or applyMode to re-render
 * from it. Others emit an action that actionMapper builds from a command and a payload. Kind 20,
 * as subscribed from PresenterConsumer, and any unlisted kind fall to the location services
 * request.
 */
package app.pickup;

import common.Pair;
import util.TagChecker;
import config.ConfigState;
import cost.AvailabilityEntry;
import cost.AvailabilityMapper;
import itemchange.ItemChange;
import java.util.Optional;
import model.PickupTimestamp;
import orderutil.OrderUtils;
import orderview.OrderViewContract;
import pickup.BasePresenter;
import pickuperror.DriverException;
import pickuperror.PickupErrorUtils;
import pickuperror.PickupException;
import pickupstatus.PickupStatusController;
import pickuptime.PickupTimeController;
import place.Location;
import core.PickupRequest;
import tag.TagUtils;
import timestamp.TimestampUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles the order screen's stream events; {@code kind} selects the reaction.
 */
public final class StateUpdateConsumer implements io.reactivex.functions.Consumer {

    public final int kind;
    public final OrderViewModel viewModel;

    public StateUpdateConsumer(OrderViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object event) {
        // Only the cost branch assigns this. It stays null when no availability is present, so
        // SHOW_COST then goes out with a null cost.
        OrderViewContract.Cost cost = null;
        switch (kind) {
            case 0:
            case 1:
            case 2:
                viewModel.updateItems();
                return;
            case 3:
                // Records whether the flow's current selection still equals the default before the
                // order state is redrawn.
                viewModel.isDefaultSelected = viewModel.defaultSelection.equals(OrderUtils.getSelection(viewModel.orderFlow));
                viewModel.updateOrderState();
                return;
            case 4:
                // Items are refreshed only when the add reports a change, and likewise for remove
                // below, so a no-op event costs no redraw.
                if (viewModel.activeChanges.add((ItemChange) event)) {
                    viewModel.updateItems();
                }
                return;
            case 5:
                if (viewModel.activeChanges.remove((ItemChange) event)) {
                    viewModel.updateItems();
                }
                return;
            case 6:
                // Setting the request here and clearing it in kind 8 both reset the mode to
                // PICKUP_LOCATION and re-apply it, so the mode reflects the new request.
                viewModel.pickupRequest = (PickupRequest) event;
                viewModel.mode = BasePresenter.Mode.PICKUP_LOCATION;
                viewModel.applyMode();
                return;
            case 7:
                // Kinds 7 and 18 only set the load error flag; nothing is redrawn here.
                viewModel.hasLoadError = false;
                return;
            case 8:
                viewModel.pickupRequest = null;
                viewModel.mode = BasePresenter.Mode.PICKUP_LOCATION;
                viewModel.applyMode();
                return;
            case 9: {
                PickupTimestamp timestamp = (PickupTimestamp) event;
                // The selector is passed false along with the timestamp. The controller then
                // stores the timestamp as current, runs its selection callback and updates with
                // both flags true.
                viewModel.timestampSelector.select(timestamp, false);
                PickupTimeController controller = viewModel.pickupTimeController;
                controller.currentTimestamp = timestamp;
                controller.onTimestampSelected(timestamp);
                controller.update(true, true);
                return;
            }
            case 10:
                // The event itself is the payload of the point-state command.
                viewModel.emit(viewModel.actionMapper.apply(OrderViewContract.Command.SET_POINT_STATE, event));
                return;
            case 11: {
                Optional availability = (Optional) event;
                // Nothing is emitted while config hides cost. With availability present, entries
                // are built for the flow's locations. The selected location's entry becomes both
                // the stored availability and the shown price. With no selected location, the
                // branch returns without emitting.
                if (((ConfigState) viewModel.getState().config).costVisible) {
                    if (availability.isPresent()) {
                        Map<Location, AvailabilityEntry> entries = ((AvailabilityMapper) availability.get())
                                .getEntries(new HashSet<>(OrderUtils.getLocations(viewModel.orderFlow)));
                        Optional<Location> selected = OrderUtils.getSelectedLocation(viewModel.orderFlow);
                        if (!selected.isPresent()) {
                            return;
                        }
                        AvailabilityEntry entry = entries.get(selected.get());
                        viewModel.selectedAvailability = entry;
                        cost = new OrderViewContract.Cost(entry.price, entry.currency);
                    }
                    viewModel.emit(viewModel.actionMapper.apply(OrderViewContract.Command.SHOW_COST, cost));
                }
                return;
            }
            case 12:
                // The whole tag set replaces the stored one before the order state is redrawn.
                viewModel.stateTags = (Set) event;
                viewModel.updateOrderState();
                return;
            case 13: {
                Set tags = (Set) event;
                // Busy while an order is being created or cancelled.
                boolean busy;
                if (tags.contains("STATE_USER_TRIGGER_CREATE")) {
                    busy = TagChecker.containsAny(tags,
                            new String[]{"STATE_TIMESTAMPS_REQUESTING", "STATE_ETA_WITH_DRIVERS_WORKING",
                            "STATE_CREATE_ORDER_CREATING", "STATE_CREATE_ORDER_OK"});
                } else if (tags.contains("STATE_USER_TRIGGER_CANCEL")) {
                    busy = TagChecker.containsAny(tags,
                            new String[]{"STATE_CREATE_ORDER_CANCELLING", "STATE_CREATE_ORDER_NOT_CANCELED"});
                } else {
                    busy = false;
                }
                // Example: tags holding USER_TRIGGER_CREATE and CREATE_ORDER_CREATING make busy
                // true. The creating indicator then shows only if no pickup request is held, and
                // the controller is disabled.
                Boolean showCreating = busy && viewModel.pickupRequest == null;
                viewModel.emit(viewModel.actionMapper.apply(OrderViewContract.Command.SHOW_ORDER_CREATING, showCreating));
                PickupStatusController statusController = viewModel.pickupTimeController;
                boolean enabled = !busy;
                statusController.progressState.enabledState.setValue(enabled);
                // The progress state's value is set every time, but the controller refreshes only
                // when its enabled flag actually flips.
                if (statusController.enabled != enabled) {
                    statusController.enabled = enabled;
                    statusController.refresh();
                }
                return;
            }
            case 14:
                // Only the second element of the pair is shown as the current item.
                viewModel.emit(viewModel.actionMapper.apply(OrderViewContract.Command.SHOW_CURRENT_ITEM,
                        ((Pair) event).second));
                return;
            case 15:
                // Availability feeds both the order state and the item list, so both are redrawn.
                viewModel.available = (Boolean) event;
                viewModel.updateOrderState();
                viewModel.updateItems();
                return;
            case 16:
                // The order button is disabled while the event is true.
                viewModel.orderButton.setEnabled(!(Boolean) event);
                return;
            case 17:
                viewModel.emit(viewModel.actionMapper.apply(OrderViewContract.Command.SHOW_SERVICE_AVAILABILITY, event));
                return;
            case 18:
                viewModel.hasLoadError = true;
                return;
            case 19: {
                // Maps order creation errors to view commands.
                Throwable error = (Throwable) event;
                OrderViewContract.Command command;
                // Errors of any other type are only logged and leave order state alone. For both
                // known exception types, order state is cleared first. Only pickup codes 2 and 3
                // and driver codes 1 and 2 then produce a command; other codes end after at most a
                // log line.
                if (!(error instanceof DriverException)) {
                    if (!(error instanceof PickupException)) {
                        viewModel.logger.error(error, "Unhandled error on create order.");
                        return;
                    }
                    PickupErrorUtils.clearOrderState(viewModel.orderFlow);
                    int code = ((PickupException) error).code;
                    if (code == 1) {
                        viewModel.logger.warn("Oh..timestamps failed.");
                        return;
                    }
                    if (code == 2) {
                        viewModel.logger.warn("YYYYPPPIIII....user select not existen pickup time =). PickupTime = "
                                + String.valueOf((Object) TimestampUtils.valueOf(viewModel.orderFlow.pickupTime)));
                        command = OrderViewContract.Command.SHOW_NON_EXISTENT_PICKUP_TIME;
                    } else if (code == 3) {
                        viewModel.logger.warn("YYYYPPPIIII....user select double pickup time =). PickupTime = "
                                + String.valueOf((Object) TimestampUtils.valueOf(viewModel.orderFlow.pickupTime)));
                        command = OrderViewContract.Command.SHOW_DOUBLE_PICKUP_TIME;
                    } else if (code == 4) {
                        List times = TimestampUtils.valueOf(viewModel.orderFlow.timestamps).get();
                        viewModel.logger.warn("TimestampsNode is ok, but wrong count of received timestamps. Times: "
                                + times);
                        return;
                    } else if (code == 5) {
                        Set nodeTags = TagUtils.getTags(viewModel.orderFlow.timestampsNode.state);
                        viewModel.logger.warn("Unexpected state of timestampsNode. Tags: " + OrderUtils.join(nodeTags));
                        return;
                    } else {
                        return;
                    }
                } else {
                    PickupErrorUtils.clearOrderState(viewModel.orderFlow);
                    int code = ((DriverException) error).code;
                    if (code == 1) {
                        command = OrderViewContract.Command.NOTIFY_NO_SUITABLE_TARIFFS;
                    } else if (code == 2) {
                        command = OrderViewContract.Command.NOTIFY_NO_AVAILABLE_DRIVERS;
                    } else {
                        return;
                    }
                }
                viewModel.emit(viewModel.actionMapper.apply(command, null));
                return;
            }
            default:
                viewModel.emit(viewModel.actionMapper.apply(OrderViewContract.Command.REQUEST_LOCATION_SERVICES, event));
                return;
        }
    }
}
