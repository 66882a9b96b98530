package backend;

import model.Currency;

/**
 * Stand-in for the app's backend server: its parts, kept in memory in this process. Tests reach
 * it to put in what a server would hold and to read what the app sent.
 */
public final class Backend {
    public final WalletBackend wallet;
    public final PlacesBackend places = new PlacesBackend();
    public final DocumentsBackend documents = new DocumentsBackend();
    public final PlaceSearchBackend placeSearch = new PlaceSearchBackend();
    public final OrdersBackend orders = new OrdersBackend();
    public final TripsBackend trips = new TripsBackend(orders);
    public final ProfileBackend profile = new ProfileBackend();
    public final PricingBackend pricing = new PricingBackend();

    public Backend(Currency currency) {
        this.wallet = new WalletBackend(currency);
    }
}
