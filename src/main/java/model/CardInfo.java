package model;

import java.util.Objects;

/**
 * A payment card as an order names it: its id at the payment gateway and the code (masked
 * number) shown for it. Two are equal when their ids are.
 */
public final class CardInfo {
    public final String id;
    public final String code;

    public CardInfo(String id, String code) {
        this.id = id;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        // The code is left out, so the same card id with a different masked number still counts as
        // equal.
        return other instanceof CardInfo && Objects.equals(id, ((CardInfo) other).id);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, to match equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
