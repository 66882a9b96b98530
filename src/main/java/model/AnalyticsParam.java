package model;

/**
 * The value an analytics event reports, such as the payment method or vehicle class chosen.
 */
public class AnalyticsParam {
    public final Object value;

    public AnalyticsParam(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // String.valueOf gives "null" for a null value rather than throwing.
        return String.valueOf(value);
    }
}
