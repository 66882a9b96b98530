package textutil;

import model.Address;

/**
 * The text of an address with its details (such as the entrance).
 */
public final class AddressText {
    public final Address address;
    public final String details;

    private AddressText(Address address, String details) {
        this.address = address;
        this.details = details;
    }

    /**
     * The only way to make one, since the constructor is private.
     */
    public static AddressText create(Address address, String details) {
        return new AddressText(address, details);
    }

    /**
     * The address's text, then the details after a comma when there are any.
     */
    public String toText() {
        String text = address.toText();
        // Null and empty details both give the bare address text, with no trailing comma.
        return details == null || details.isEmpty() ? text : text + ", " + details;
    }
}
