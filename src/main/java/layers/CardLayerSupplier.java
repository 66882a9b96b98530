package layers;

import java.util.List;
import java.util.function.Supplier;

import app.map.layers.MapLayerModule;

import model.CardInfo;

import navigation.PresenterSupplier;

/**
 * Builds the card picker from which the user picks one of the allowed cards or adds one for a
 * payment; every type builds the same screen, with no card selected.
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
        // The type is not passed on, so every type builds the same picker; null leaves no card
        // preselected.
        return new PresenterSupplier(owner, allowedCards, null).get();
    }
}
