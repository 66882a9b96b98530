package layers;

import java.util.List;
import java.util.function.Supplier;

import app.delivery.TripDetailsPresenter;
import app.map.layers.MapLayerModule;

import model.CardInfo;

/**
 * Builds the saved cards screen from which the user picks or adds a card for a payment with one
 * of the allowed cards; every type builds the same screen, without tips.
 */
public final class CardLayerSupplier implements Supplier<Object> {
    public final MapLayerModule owner;
    public final List<CardInfo> allowedCards;
    public final int type;

    public CardLayerSupplier(MapLayerModule owner, List<CardInfo> allowedCards, int type) {
        this.owner = owner;
        this.allowedCards = allowedCards;
        this.type = type;
    }

    @Override
    public Object get() {
        return new TripDetailsPresenter(owner.context, false);
    }
}
