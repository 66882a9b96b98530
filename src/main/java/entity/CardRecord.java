package entity;

/**
 * A payment card as the card store keeps it.
 */
public class CardRecord {
    public final String id;
    /**
     * Only the masked number is kept; the full number is never stored here.
     */
    public final String maskedNumber;
    public final String holder;

    public CardRecord(String id, String maskedNumber, String holder) {
        this.id = id;
        this.maskedNumber = maskedNumber;
        this.holder = holder;
    }
}
