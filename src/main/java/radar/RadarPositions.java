package radar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import markers.MarkerPosition;
import model.ItemId;

/**
 * The marker positions of the radar's items; changes emits them all after each change.
 */
public class RadarPositions {
    public final Map<ItemId, MarkerPosition> positions = new LinkedHashMap<>();
    public final PublishSubject<Collection<MarkerPosition>> changes = PublishSubject.create();

    public void notifyChanged() {
        // Sends a copy, so later changes to positions do not alter a collection an observer
        // already got.
        changes.onNext(new ArrayList<>(positions.values()));
    }
}
