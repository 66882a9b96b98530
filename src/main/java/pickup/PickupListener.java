package pickup;

import domain.PlaceDetails;

import model.PickupTimestamp;

/**
 * Told when the pickup point or its details change.
 */
public interface PickupListener {
    /**
     * PickupTimeController calls this through its Handler, never directly inside apply or refresh.
     */
    void onChanged(PlaceDetails details, PickupTimestamp timestamp);
}
