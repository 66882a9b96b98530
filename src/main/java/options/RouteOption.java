package options;

import java.util.List;

import model.Contact;
import model.WalletSource;

/**
 * The backend's answer to a pickup query (vh.PickupQuery): the options it offers at the pickup
 * point, and the contact a delivery ordered there is made for (null for the user's own).
 */
public final class RouteOption {
    public final List<Entry> entries;
    public final Contact contact;

    /**
     * Both values are stored as given. Contact may be null for the user's own delivery, so readers
     * must check it.
     */
    public RouteOption(List<Entry> entries, Contact contact) {
        this.entries = entries;
        this.contact = contact;
    }

    /**
     * An option's entry: a link (its name) and the wallet it is paid from.
     */
    public static final class Entry {
        public final String name;
        public final WalletSource value;

        /**
         * The name and wallet are kept as given; neither is checked.
         */
        public Entry(String name, WalletSource value) {
            this.name = name;
            this.value = value;
        }
    }
}
