package app.offer;

/**
 * An offer the passenger can choose for a trip (quotes.Quote is one).
 */
public interface Offer {
}
