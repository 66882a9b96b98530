/*
 * Trip view model for trade details. It keeps the session and uses the session's component to
 * build the document timeline, a quote formatter around the notification supplier's value, and the
 * summary formatter.
 */
package trade.screens;

import app.order.AppComponent;

import trip.TripViewModel;

import format.Formatter;

import stops.StopRepository;

import app.documents.DocumentManagerApi;

import feeds.QuoteFeed;
import feeds.SummaryFeed;

import core.AppState;

public class TradeDetailModel extends TripViewModel {
    public final AppState session;

    public Formatter quoteFormatter;
    public Formatter summaryFormatter;
    public DocumentManagerApi timeline;

    public TradeDetailModel(QuoteFeed apiHelper, SummaryFeed endpoints, StopRepository repository, AppState session) {
        super(apiHelper, endpoints, repository, session, false);
        this.session = session;

        // Assumes the session component is an AppComponent; any other type throws
        // ClassCastException here.
        AppComponent component = (AppComponent) session.component;

        // Each supplier is called once here, so these fields hold what the component gave at
        // construction; they are not final and can be replaced later.
        timeline = component.createSettingsHolder.get();
        quoteFormatter = new Formatter(component.notificationSupplier.get());
        summaryFormatter = component.settingsHolder();
    }

}
