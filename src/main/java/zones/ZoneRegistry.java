package zones;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import markers.ZoneMarker;

/**
 * The map's zone markers by zone id; refresh emits them all.
 */
public class ZoneRegistry {
    public final Map<String, ZoneMarker> zones = new LinkedHashMap<>();
    public final PublishSubject<Collection<ZoneMarker>> updates = PublishSubject.create();

    public void refresh() {
        // Subscribers get a copy of the markers, in the order they were first put in zones, which
        // later changes to the map do not touch.
        updates.onNext(new ArrayList<>(zones.values()));
    }
}
