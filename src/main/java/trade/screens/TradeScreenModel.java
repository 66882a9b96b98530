/*
 * Builds the trade screen's state streams from a Quote and Price pair source, an optional enabled
 * flag and region info updates, then binds them on the scheduler. One stream combines current
 * values into states and then merges in each info update. A second stream combines change values,
 * and both streams are passed to bind.
 */
package trade.screens;

import app.lookup.Scheduler;

import app.mapping.Mapper;

import app.order2.RxFunctions;

import app.pickup.CommonFunctions;

import app.region.RegionInfoContainer;

import app.region.Source;

import util.Pair;

import trip.TripModelBase;

import subjects.Subject;

import io.reactivex.Observable;

import java.util.Optional;

import domain.Price;
import domain.TradeSummary;

import quotes.Quote;

import core.AppState;

public class TradeScreenModel extends TripModelBase<TradeScreenState> {

    public final Source<Pair<Quote, Price>> pairsSource;
    public final Source<Optional<Boolean>> enabledSource;
    public final Observable<RegionInfoContainer> updates;
    public final AppState repository;

    public TradeSummary summary;

    public TradeScreenModel(Source<Pair<Quote, Price>> pairsSource, Source<Optional<Boolean>> enabledSource, Observable<RegionInfoContainer> infoUpdates, AppState repository, Scheduler scheduler) {

        this.pairsSource = pairsSource;
        this.enabledSource = enabledSource;

        this.updates = infoUpdates;
        this.repository = repository;

        Observable<TradeScreenState> base = Observable.combineLatest(
                pairsSource.current(), ((Subject) enabledSource).first, Mapper.COMBINED_STATE
        );

        Observable<TradeScreenState> base2 = Observable.combineLatest(
                pairsSource.changes(), ((Subject) enabledSource).second, CommonFunctions.COMBINE_CHANGES
        );

        // combineLatest emits only after every input has emitted once, so no state appears until
        // the pairs, the flag and the region info all have a value.
        bind(Observable.combineLatest(base, infoUpdates, RxFunctions.TRADE_SCREEN_STATE), base2, scheduler);
    }

}
