package aj;

import events.Event;

import model.Address;

/**
 * What the edit-place presenter tells its screen: whether the place can be deleted, the place's
 * data, and whether it can be saved.
 */
public class AddressFormEvent extends Event {

    /**
     * The event kinds, in the order the screen's binder switches on.
     */
    public enum Type {
        /** Payload: Boolean, whether the delete button shows (the place is saved already). */
        ALLOW_DELETE,
        /** Payload: {@link AddressData}. */
        SHOW_PLACE_INFO,
        /** Payload: Boolean, whether the save button is enabled. */
        ALLOW_SAVE
    }

    /**
     * The binder switches on the kinds' order, so new kinds go at the end. Nothing here checks the
     * payload's type against the kind.
     */
    public AddressFormEvent(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * The place being edited: its name, its entrance and its address.
     */
    public static class AddressData {
        public final String name;
        public final String entrance;
        public final Address address;

        /**
         * The address comes first here, though the fields list the name first.
         */
        public AddressData(Address address, String name, String entrance) {
            this.address = address;
            this.name = name;
            this.entrance = entrance;
        }
    }
}
