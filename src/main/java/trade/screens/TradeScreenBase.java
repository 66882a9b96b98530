/*
 * Thin LookupBase subtype for trade screens that passes its regions, summary feed, labels and
 * scheduler straight to its parent and adds nothing.
 */
package trade.screens;

import app.lookup.LookupBase;

import app.lookup.Scheduler;

import app.region.Region;
import app.region.Source;

import util.Labels;

import feeds.SummaryFeed;

public class TradeScreenBase extends LookupBase {
    public TradeScreenBase(Source<Region> regions, SummaryFeed summaryFeed, Labels fmt, Scheduler scheduler) {
        super(regions, summaryFeed, fmt, scheduler);
    }
}
