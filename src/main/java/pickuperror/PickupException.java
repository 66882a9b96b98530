package pickuperror;

/**
 * Creating an order for a pickup time failed; the code says why (for example 6: no pickup time was
 * chosen automatically).
 */
public class PickupException extends Exception {
    public final int code;

    public PickupException(int code) {
        // The code goes into the message too; for example, 6 gives "Pickup failed with code 6".
        super("Pickup failed with code " + code);
        this.code = code;
    }
}
