package stops;

import android.os.Handler;

import common.LocationProvider;
import io.reactivex.Scheduler;
import model.PickupTimestamp;
import model.Stop;
import model.StopType;
import route.ItemHolder;
import route.PointsLayer;
import route.StopRepository;

/**
 * A new stop being picked on the map: the holder put into the route's slot, and the map layer
 * that draws its point at the pickup time set on it.
 */
public class WaypointItem extends ItemHolder {
    public final PointsLayer layer;
    public final LocationProvider locationProvider;

    public WaypointItem(StopRepository stops, Handler handler, LocationProvider locationProvider, Scheduler scheduler) {
        // The holder's stop is always a new waypoint, whatever the repository holds.
        super(new Stop(StopType.WAYPOINT));
        this.layer = new PointsLayer(stops, handler, null, scheduler);
        this.locationProvider = locationProvider;
    }

    /**
     * Draws the point of the timestamp; {@code byUser} says whether the user chose it.
     */
    public void setTimestamp(PickupTimestamp timestamp, boolean byUser) {
        // Nothing is kept on this holder; the layer alone receives the timestamp and whether the
        // user chose it.
        layer.update(timestamp, byUser);
    }
}
