package component;

import com.google.android.gms.maps.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import map.MapAnimatable;

import model.Stop;

/**
 * A trip card's map: once the route is drawn it runs the card's fade action, which uncovers the
 * map.
 */
public class MapSection implements MapAnimatable {
    public final MapView mapView;

    /**
     * Run each time the map is drawn.
     */
    public Function0<Unit> fadeAction;

    public MapSection(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void showRoute(Stop pickup, Stop dropoff) {
        // The map renderer draws at once, so the map is uncovered right away.
        if (fadeAction != null) {
            // Runs on every showRoute call, so it must be safe to run more than once. When unset,
            // nothing happens.
            fadeAction.invoke();
        }
    }
}
