/*
 * Wraps a coupon id string as a value: equals and hashCode follow the string, null included, and
 * toString gives the raw string back.
 */
package domain;

import java.util.Objects;

/**
 * The id of a coupon.
 */
public final class CouponId {
    public final String value;

    public CouponId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CouponId && Objects.equals(value, ((CouponId) other).value);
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
