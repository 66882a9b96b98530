package app.network;

import java.util.List;

/**
 * The server's answer with the list of fees; {@code fees} is null when it sent none.
 */
public class FeeListResponse {
    /**
     * A raw List that is null when the server sent none, so check it before iterating.
     */
    public final List fees;

    public FeeListResponse(List fees) {
        this.fees = fees;
    }
}
