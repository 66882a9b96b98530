package pricing;

import java.util.Map;

import domain.Location;

/**
 * Collects the price estimates of the services at one location, with the labels to show them by
 * key.
 */
public class EstimateCollector {
    public final Location location;
    public final Map<String, String> labels;

    public EstimateCollector(Location location, Map<String, String> labels) {
        this.location = location;
        // The labels map is kept as given, not copied.
        this.labels = labels;
    }
}
