package cost;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import place.Location;

/**
 * The cost of the order from each pickup point where it can be ordered.
 */
public class AvailabilityMapper {
    public final Map<Location, AvailabilityEntry> entries;

    public AvailabilityMapper(Map<Location, AvailabilityEntry> entries) {
        this.entries = entries;
    }

    /**
     * The entries of the given points; a point where the order is not available has none.
     */
    public Map<Location, AvailabilityEntry> getEntries(Set<Location> locations) {
        // Always a new map: a point with no entry is left out, and an empty set gives an empty
        // map.
        Map<Location, AvailabilityEntry> result = new HashMap<>();
        for (Location location : locations) {
            AvailabilityEntry entry = entries.get(location);
            if (entry != null) {
                result.put(location, entry);
            }
        }
        return result;
    }
}
