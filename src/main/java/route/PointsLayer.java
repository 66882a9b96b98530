package route;

import android.os.Handler;

import app.data.AppConfig;

import io.reactivex.Scheduler;

import model.PickupTimestamp;

/**
 * The map layer that draws the route's points; it follows the chosen pickup point and the time it
 * is wanted at.
 */
public class PointsLayer {
    public final StopRepository stops;
    public final Handler handler;
    public final AppConfig config;
    public final Scheduler scheduler;

    /**
     * The pickup point drawn now; null until one is chosen.
     */
    public PickupTimestamp pickup;

    /**
     * Whether the user chose the drawn point (rather than the app).
     */
    public boolean chosenByUser;

    public PointsLayer(StopRepository stops, Handler handler, AppConfig config, Scheduler scheduler) {
        this.stops = stops;
        this.handler = handler;
        this.config = config;
        this.scheduler = scheduler;
    }

    /**
     * Draws the pickup point of the timestamp and tells the route's listeners about its stop.
     */
    public void update(PickupTimestamp timestamp, boolean byUser) {
        // Both fields are set before the listeners run, so a listener that reads this layer sees
        // the new pickup.
        this.pickup = timestamp;
        this.chosenByUser = byUser;
        // Only the first stop, the pickup, is announced; with an empty list no listener is told,
        // but the fields still change.
        if (stops.size() > 0) {
            stops.notifyChanged(0, stops.get(0), StopList.Change.Everything);
        }
    }
}
