package app.network;

import java.util.List;

/**
 * The server's answer with the fees of an order; {@code fees} is null when it sent none.
 */
public class FeeResponse {
    /**
     * A raw List that is null when the server sent none, so check it before iterating.
     */
    public final List fees;

    public FeeResponse(List fees) {
        this.fees = fees;
    }
}
