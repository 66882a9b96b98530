/*
 * Lookup input for trade screens. It passes its first thirteen arguments, in order, to LookupInput
 * and keeps one extra stream, ticker, of Double values.
 */
package trade.screens;

import app.lookup.LookupInput;

import app.lookup.Scheduler;

import app.region.Region;
import app.region.Source;

import util.Pair;

import io.reactivex.Observable;

import java.util.Optional;

import java.util.List;

import common.Location;

import domain.Alert;

import entities.Document;
import entities.Leg;
import entities.PickupOption;
import entities.Stop;

public class TradeScreenInput extends LookupInput {

    public final Observable<Double> ticker;

    /**
     * Argument order matters because several parameters share a type. Swapping legSource and
     * legUpdates, both Source<List<Leg>>, would still compile but feed the wrong stream.
     */
    public TradeScreenInput(Source<Region> regions, Source<List<Region>> regionsList, Source<Optional<Integer>> index, Source<Optional<Location>> input, Source<List<Stop>> address, Source<Optional<PickupOption>> source, Source<List<Leg>> legSource, Source<Pair<Leg, Leg>> pairSource, Source<List<Alert>> output, Source<Optional<String>> sourceUpdates, Source<List<Document>> documentSource, Source<List<Leg>> legUpdates, Scheduler scheduler, Observable<Double> ticker) {
        super(regions, regionsList, index, input, address, source, legSource, pairSource, output, sourceUpdates, documentSource, legUpdates, scheduler);
        this.ticker = ticker;
    }
}
