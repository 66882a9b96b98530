package cards;

import entity.CardRecord;
import model.CardInfo;

/**
 * Turns a stored card record into the card an order names.
 */
public class RecordMapper {
    public CardInfo apply(CardRecord record) {
        // Only the id and the masked number reach the card info.
        return new CardInfo(record.id, record.maskedNumber);
    }
}
