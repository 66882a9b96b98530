/*
 * Holds the inputs of a lookup as final fields, each set once in the constructor: twelve Source
 * streams and the Scheduler its states come on. No subscription or other work happens here.
 */
package app.lookup;

import app.region.Region;
import app.region.Source;
import common.Location;
import domain.Alert;
import entities.Document;
import entities.Leg;
import entities.PickupOption;
import entities.Stop;
import java.util.List;
import java.util.Optional;
import util.Pair;

/**
 * The sources a lookup takes its input from, kept in the order they are given, and the scheduler
 * its states come on.
 */
public class LookupInput {
    public final Source<Region> regions;
    public final Source<List<Region>> regionsList;
    public final Source<Optional<Integer>> index;
    public final Source<Optional<Location>> input;
    public final Source<List<Stop>> address;
    public final Source<Optional<PickupOption>> source;
    public final Source<List<Leg>> legSource;
    public final Source<Pair<Leg, Leg>> pairSource;
    public final Source<List<Alert>> output;
    public final Source<Optional<String>> sourceUpdates;
    public final Source<List<Document>> documentSource;
    public final Source<List<Leg>> legUpdates;
    public final Scheduler scheduler;

    /**
     * Parameters follow the field order exactly. legSource and legUpdates share the type
     * Source<List<Leg>>, so swapping them at a call site compiles without error.
     */
    public LookupInput(Source<Region> regions, Source<List<Region>> regionsList, Source<Optional<Integer>> index,
            Source<Optional<Location>> input, Source<List<Stop>> address, Source<Optional<PickupOption>> source,
            Source<List<Leg>> legSource, Source<Pair<Leg, Leg>> pairSource, Source<List<Alert>> output,
            Source<Optional<String>> sourceUpdates, Source<List<Document>> documentSource,
            Source<List<Leg>> legUpdates, Scheduler scheduler) {
        // Each field is copied straight from its parameter with no null check, so a missing source
        // only shows up where it is first read.
        this.regions = regions;
        this.regionsList = regionsList;
        this.index = index;
        this.input = input;
        this.address = address;
        this.source = source;
        this.legSource = legSource;
        this.pairSource = pairSource;
        this.output = output;
        this.sourceUpdates = sourceUpdates;
        this.documentSource = documentSource;
        this.legUpdates = legUpdates;
        this.scheduler = scheduler;
    }
}
