package app.model;

import java.util.Objects;

/**
 * A way to pay for an order: its id and the provider it goes through. Methods are equal when
 * their ids and providers are.
 */
public class PaymentMethod {
    /**
     * No method chosen.
     */
    public static final PaymentMethod EMPTY = new PaymentMethod(null, null);

    public final String id;
    public final PaymentProvider provider;

    /**
     * The name shown for the method, or null.
     */
    public final String name;

    public PaymentMethod(String id, PaymentProvider provider) {
        this(id, provider, null);
    }

    public PaymentMethod(String id, PaymentProvider provider, String name) {
        this.id = id;
        this.provider = provider;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof lets subclasses such as PayGateMethod equal a plain method with the same id
        // and provider; null gives false.
        if (!(other instanceof PaymentMethod)) {
            return false;
        }
        PaymentMethod method = (PaymentMethod) other;
        // The name and any subclass fields are not compared. EMPTY equals any method whose id and
        // provider are both null.
        return Objects.equals(id, method.id) && provider == method.provider;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so hash sets and maps agree with equality.
        return Objects.hash(id, provider);
    }
}
