/*
 * Orders pickup candidates for sorting. Kind 0 sorts scored items by float distance from a base
 * location, kind 1 sorts route items by distance truncated to an int, and kind 2 sorts by a
 * sorter's marker and item priority. The GeoPoint constructor takes kind from its caller, while
 * the sorter constructor always fixes kind 2.
 */
package app.pickup;

import common.GeoUtils;
import model.GeoPoint;
import model.RouteItem;
import model.ScoredItem;
import sorting.ItemSorter;
import sorting.SortItem;
import sorting.SortMarker;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {

    public final int kind;
    public final Object reference;

    public DistanceComparator(GeoPoint location, int kind) {
        this.kind = kind;
        this.reference = location;
    }

    public DistanceComparator(ItemSorter sorter) {
        this.kind = 2;
        this.reference = sorter;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                GeoPoint baseLocation = (GeoPoint) reference;
                ScoredItem item1 = (ScoredItem) o1;
                ScoredItem item2 = (ScoredItem) o2;
                return Float.compare(GeoUtils.distance(item1.location, baseLocation),
                        GeoUtils.distance(item2.location, baseLocation));
            }
            case 1: {
                GeoPoint baseLocation = (GeoPoint) reference;
                RouteItem item1 = (RouteItem) o1;
                RouteItem item2 = (RouteItem) o2;
                float[] results1 = new float[1];
                GeoUtils.computeDistance(baseLocation, item1.item.location, results1);
                // The cast truncates, so distances 10.7 and 10.2 both become 10 and compare as
                // equal.
                int distance1 = (int) results1[0];
                float[] results2 = new float[1];
                GeoUtils.computeDistance(baseLocation, item2.item.location, results2);
                return Integer.compare(distance1, (int) results2[0]);
            }
            default: {
                // The sorter's marker goes last; other items by descending priority.
                ItemSorter sorter = (ItemSorter) this.reference;
                SortItem item1 = (SortItem) o1;
                SortItem item2 = (SortItem) o2;
                // Starting at 1 covers the case where item1 is the marker: it sorts after any item
                // not equal to it.
                int result = 1;
                if (item1.equals(item2)) {
                    result = 0;
                } else {
                    SortMarker marker = sorter.marker;
                    if (item1 != marker) {
                        // Negating the comparison gives descending order: priorities 5 and 3 yield
                        // -1, so the priority-5 item comes first.
                        result = item2 == marker
                                ? -1
                                : -Long.compare(item1.pickupItem.priority.longValue(), item2.pickupItem.priority.longValue());
                    }
                }
                return result;
            }
        }
    }
}
