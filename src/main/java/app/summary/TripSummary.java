package app.summary;

import app.offer.Offer;

import cg.TradeInput;

import domain.Price;

import java.util.Optional;

import quotes.Quote;

/**
 * The trade screen's inputs made from a chosen offer (a quote), its price and the max-price flag,
 * each of which may be empty.
 */
public final class TripSummary extends TradeInput {
    public TripSummary(Optional<Offer> offer, Optional<Price> price, Optional<Boolean> maxPrice) {
        // An offer that is present is cast to Quote, and an empty one stays empty. Price and flag
        // pass as given.
        super(offer.map(Quote.class::cast), price, maxPrice);
    }
}
