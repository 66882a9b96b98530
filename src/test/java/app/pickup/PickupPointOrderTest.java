package app.pickup;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import domain.Location;
import model.GeoPoint;
import model.ScoredItem;
import sorting.ItemSorter;
import sorting.SortItem;
import sorting.SortMarker;

import org.junit.Test;

/**
 * The rules that order the pickup points offered to the user: the nearest to the user first, and
 * among ranked choices the highest priority first with the end marker last.
 */
public class PickupPointOrderTest {

    /**
     * The name becomes the item's primaryKey, which the assertions read back.
     */
    private static ScoredItem point(String name, double latitude, double longitude) {
        return new ScoredItem(new GeoPoint(new Location(latitude, longitude)), name, null);
    }

    @Test
    public void pickupPointsComeNearestFirst() {
        GeoPoint user = new GeoPoint(new Location(52.5200, 13.4050));
        // About 1.1 km, 110 m and 560 m north of the user.
        List<ScoredItem> points = new ArrayList<>(Arrays.asList(
                point("far", 52.5300, 13.4050), point("near", 52.5210, 13.4050), point("middle", 52.5250, 13.4050)));

        points.sort(new DistanceComparator(user, 0));

        assertEquals("near", points.get(0).primaryKey);
        assertEquals("middle", points.get(1).primaryKey);
        assertEquals("far", points.get(2).primaryKey);
    }

    @Test
    public void rankedChoicesComeByPriorityWithTheMarkerLast() {
        SortMarker marker = new SortMarker();
        SortItem low = new SortItem(new SortItem.PickupItem(1L));
        SortItem high = new SortItem(new SortItem.PickupItem(5L));
        // The marker is listed first so the test shows that its input position does not decide
        // where it ends up.
        List<SortItem> items = new ArrayList<>(Arrays.asList(marker, low, high));

        // This comparator takes an ItemSorter built around the marker. Priority 5 must come before
        // 1, and the marker must end up last.
        items.sort(new DistanceComparator(new ItemSorter(marker)));

        assertEquals(Arrays.asList(high, low, marker), items);
    }
}
