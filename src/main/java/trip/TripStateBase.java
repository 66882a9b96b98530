package trip;

import java.util.Optional;

import domain.Price;
import quotes.Quote;

/**
 * The state of a trip screen: the chosen quote, its price and whether a maximum price is set.
 */
public class TripStateBase {
    public final Optional<Quote> quote;
    public final Optional<Price> price;
    public final Optional<Boolean> maxPrice;

    /**
     * Pass Optional.empty() rather than null, since isValid calls isPresent on quote and price.
     */
    public TripStateBase(Optional<Quote> quote, Optional<Price> price, Optional<Boolean> maxPrice) {
        this.quote = quote;
        this.price = price;
        this.maxPrice = maxPrice;
    }

    /** Valid once a quote and its price are known. */
    public boolean isValid() {
        // maxPrice is not part of validity.
        return quote.isPresent() && price.isPresent();
    }
}
