package cg;

import java.util.Optional;

import domain.Price;
import quotes.Quote;

/**
 * The inputs of the trade screen: the chosen quote, its price and whether a maximum price is set;
 * ready once the quote and the price are known.
 */
public class TradeInput {
    public final Optional<Quote> selection;
    public final Optional<Price> origin;
    public final Optional<Boolean> destination;

    public TradeInput(Optional<Quote> selection, Optional<Price> origin,
            Optional<Boolean> destination) {
        this.selection = selection;
        this.origin = origin;
        this.destination = destination;
    }

    public boolean isReady() {
        // The Optionals themselves must not be null. The maximum-price flag plays no part in
        // readiness.
        return selection.isPresent() && origin.isPresent();
    }
}
