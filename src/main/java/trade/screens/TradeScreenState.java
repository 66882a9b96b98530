/*
 * Trip state that adds trade details to the quote, price and flag held by TripStateBase.
 */
package trade.screens;

import trip.TripStateBase;

import java.util.Optional;

import domain.Price;

import quotes.Quote;

import entities.TradeDetails;

public class TradeScreenState extends TripStateBase {

    public final TradeDetails details;

    public TradeScreenState(Optional<Quote> quote, Optional<Price> price, Optional<Boolean> maxPrice, TradeDetails details) {
        super(quote, price, maxPrice);
        this.details = details;
    }

    @Override
    public boolean isValid() {
        // A state with null details is invalid even when the base checks pass.
        return super.isValid() && details != null;
    }
}
