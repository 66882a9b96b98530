/*
 * Wraps one changed offer, kept as a plain Object, so readers must cast it.
 */
package order;

/**
 * A changed offer.
 */
public class OfferChange {
    public final Object offer;

    public OfferChange(Object offer) {
        this.offer = offer;
    }
}
