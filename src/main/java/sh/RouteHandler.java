package sh;

import ce.TimeSource;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import model.PickupTimestamp;

import wa.MapController;

/**
 * The pickup pin of the home screen's map: it follows the camera, hands the dragged-to points to
 * its callback, and keeps the pickup time the user asked for, which is selected while the pin is
 * shown.
 */
public class RouteHandler {
    public final MapController mapController;
    public final Observable<PickupTimestamp> mapEvents;
    public final Consumer<PickupTimestamp> callback;
    public final TimeSource timeSource;
    /**
     * Made before the constructor sets the fields; the tracker reads them only once it is started.
     */
    public final Tracker tracker = new Tracker(this);
    public boolean trackingMode;
    public boolean visible;
    public Object view;
    public PickupTimestamp requestedTimestamp;
    public PickupTimestamp selected;

    public RouteHandler(MapController mapController, Observable<PickupTimestamp> mapEvents, Consumer<PickupTimestamp> callback, TimeSource timeSource) {
        this.mapController = mapController;
        this.mapEvents = mapEvents;
        this.callback = callback;
        this.timeSource = timeSource;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The pin is active while it is shown on an attached map.
     */
    public boolean isActive() {
        return visible && view != null;
    }

    public void select(PickupTimestamp timestamp) {
        this.selected = timestamp;
    }

    /**
     * Moves the camera to the selected pickup when {@code moveCamera}, and shows the pin when
     * {@code show}.
     */
    public void refresh(boolean moveCamera, boolean show) {
        // The camera moves only while tracking and once a pickup is selected; a null selection
        // leaves it still.
        if (moveCamera && selected != null && trackingMode) {
            mapController.moveTo(selected, true);
        }
        // Without an attached view the pin stays as it was, even when show is asked.
        if (show && view != null) {
            visible = true;
        }
    }

    /**
     * The map view the pin is drawn on; null when the screen went away.
     */
    public void attachView(Object view) {
        this.view = view;
        // Anything but an order map view, null included, hands null to the map controller.
        mapController.attach(view instanceof uj.OrderMapView ? ((uj.OrderMapView) view).getMapFragment() : null);
        // Showing follows attachment: attaching shows the pin, detaching hides it.
        setVisible(view != null);
    }

    public void onCameraMoved(PickupTimestamp point) {
        // Camera moves outside tracking mode are dropped, not handed to the callback.
        if (!trackingMode) {
            return;
        }
        try {
            callback.accept(point);
        } catch (Exception e) {
            // The RxJava callback may throw a checked exception; it is wrapped so this method
            // throws only unchecked ones.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stops following the camera.
     */
    public void release() {
        // Only the tracker stops; the view, visibility and selection are kept.
        tracker.stop();
    }
}
