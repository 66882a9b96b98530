package wa;

import com.lanviren.taxi.android.presentation.TaxiMapFragment;

import io.reactivex.subjects.PublishSubject;

import model.PickupTimestamp;

/**
 * The home screen's map camera: where it looks, and the map it moves while one is attached.
 * Points the user drags the map to are announced on {@link #cameraMoves}.
 */
public class MapController {
    public final PublishSubject<PickupTimestamp> cameraMoves = PublishSubject.create();
    public PickupTimestamp target;
    public TaxiMapFragment map;

    /**
     * Shows the map on {@code map} (null detaches it) and moves it to the current target; where
     * the user lets the map settle is announced on {@link #cameraMoves}.
     */
    public void attach(TaxiMapFragment map) {
        this.map = map;
        if (map != null) {
            map.setMapMoveListener(update -> {
                // Only a settled camera is announced, not each step of a drag.
                if (!update.moving) {
                    // Stamps the point with the current time in milliseconds.
                    cameraMoves.onNext(new PickupTimestamp(update.latitude, update.longitude, 0f, System.currentTimeMillis()));
                }
            });
        }
        // A null target leaves a newly attached map where it is.
        if (map != null && target != null) {
            map.moveCamera(target.latitude, target.longitude, false);
        }
    }

    public void moveTo(PickupTimestamp point, boolean animate) {
        // Remembered even without a map, so attach moves the next map there. A null point clears
        // it.
        target = point;
        if (map != null && point != null) {
            map.moveCamera(point.latitude, point.longitude, animate);
        }
    }

    /**
     * Forgets where the camera looked, so the next point moves it.
     */
    public void reset() {
        target = null;
    }
}
