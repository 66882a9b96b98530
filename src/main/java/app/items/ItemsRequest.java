package app.items;

import java.util.List;

import app.model.Item;

/**
 * Asks the payment service for the payment methods of the items.
 */
public class ItemsRequest {
    /**
     * The items whose payment methods are asked for.
     */
    public List<Item> items;
}
