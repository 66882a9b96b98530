package pickuperror;

/**
 * Creating an order found no driver for it; the code says why (1: no suitable tariffs, 2: no
 * available drivers).
 */
public class DriverException extends Exception {
    public final int code;

    public DriverException(int code) {
        // The code goes into the message too; for example, 2 gives "No driver found with code 2".
        super("No driver found with code " + code);
        this.code = code;
    }
}
