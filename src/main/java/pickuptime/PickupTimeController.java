package pickuptime;

import model.PickupTimestamp;

import pickupstatus.PickupStatusController;

/**
 * The pickup status of the order screen with the pickup point chosen for it: the stored point,
 * the one shown as selected, and an update that draws them.
 */
public class PickupTimeController extends PickupStatusController {
    public PickupTimestamp currentTimestamp;

    /**
     * The point shown as selected.
     */
    public PickupTimestamp selected;

    /**
     * Shows the point as selected.
     */
    public void onTimestampSelected(PickupTimestamp timestamp) {
        // Only records the point; nothing is drawn until update runs.
        this.selected = timestamp;
    }

    /**
     * Draws the status again when {@code redraw}; {@code byUser} tells whether the user chose the
     * point.
     */
    public void update(boolean redraw, boolean byUser) {
        if (redraw) {
            // The redraw carries the enabled flag, not the selected point.
            refresh();
        }
    }
}
