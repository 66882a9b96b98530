package zd;

import java.util.Objects;

/**
 * The id of an order; two ids are equal when their values are.
 */
public final class OrderId {
    public final String value;

    public OrderId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Null values are allowed: two ids holding null are equal, and toString returns null.
        return other instanceof OrderId && Objects.equals(value, ((OrderId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
