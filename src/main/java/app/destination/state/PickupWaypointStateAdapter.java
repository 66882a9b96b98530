/*
 * Maps a pickup waypoint's state to one of five state keys fixed in the constructor, under the
 * WAYPOINT item type, and decides when two states count as the same item.
 */
package app.destination.state;

import app.lookup.LookupHost;

import ce.GeoUtils;

import dg.Subject;

import t7.TimestampUtils;

import app.region.WaypointState;

public class PickupWaypointStateAdapter extends Subject {

    public final String emptyState;
    public final String geocodingEmptyState;
    public final String geocodingState;
    public final String okState;
    public final String okWithoutAddressState;

    public PickupWaypointStateAdapter(LookupHost host) {
        super(host);

        emptyState = "STATE_PICKUP_WAYPOINT_EMPTY";
        geocodingEmptyState = "STATE_PICKUP_WAYPOINT_GEOCODING_EMPTY";
        geocodingState = "STATE_PICKUP_WAYPOINT_GEOCODING";
        okState = "STATE_PICKUP_WAYPOINT_OK";
        okWithoutAddressState = "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS";

        setType(ItemType.WAYPOINT);
    }

    @Override
    public String getStateKey(Object value) {
        WaypointState state = (WaypointState) value;
        // When TimestampUtils.isNull reports the state, a non-null geocoding state gives the
        // geocoding-empty key and anything else the empty key; otherwise a geocoding state gives
        // the geocoding key, and a finished one gives the OK key when its item has a stop and the
        // OK-without-address key when it does not.
        return TimestampUtils.isNull(state)
                ? state != null && state.isGeocoding() ? geocodingEmptyState : emptyState
                : !state.isGeocoding()
                        ? state.getItem().stop != null ? okState : okWithoutAddressState
                        : geocodingState;
    }

    @Override
    public boolean areItemsEqual(Object oldItem, Object newItem) {
        WaypointState oldState = (WaypointState) oldItem;
        WaypointState newState = (WaypointState) newItem;

        // Equal when both states geocode or both do not and GeoUtils.equal matches their items;
        // other fields of the state are not compared.
        return oldState.isGeocoding() == newState.isGeocoding()
            && GeoUtils.equal(oldState.getItem(), newState.getItem());
    }
}
