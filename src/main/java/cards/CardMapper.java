package cards;

/**
 * Turns a card into the card selection of an order.
 */
public class CardMapper {
}
