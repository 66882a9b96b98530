package app.lookup;

import app.region.Region;
import app.region.Source;
import feeds.SummaryFeed;
import util.Labels;

/**
 * The base of the lookup models: the region they look up for, the feed of order summaries, the
 * labels' format and the scheduler their states come on.
 */
public class LookupBase {
    public final Source<Region> regions;
    public final SummaryFeed summaryFeed;
    public final Labels labels;
    public final Scheduler scheduler;

    /**
     * Keeps the arguments as given; none is checked for null.
     */
    public LookupBase(Source<Region> regions, SummaryFeed summaryFeed, Labels labels, Scheduler scheduler) {
        this.regions = regions;
        this.summaryFeed = summaryFeed;
        this.labels = labels;
        this.scheduler = scheduler;
    }
}
