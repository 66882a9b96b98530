package radar;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import markers.MarkerEntry;
import model.ItemId;

/**
 * The radar's markers by item id; updates emits them all after each update.
 */
public class RadarMarkers {
    /**
     * Insertion order is kept, so markers appear in the order they were first added.
     */
    public final Map<ItemId, MarkerEntry> markers = new LinkedHashMap<>();
    /**
     * Each emission carries every marker, not just the ones that changed.
     */
    public final PublishSubject<Collection<MarkerEntry>> updates = PublishSubject.create();
}
