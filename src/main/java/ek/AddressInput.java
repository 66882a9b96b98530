package ek;

import java.util.regex.Pattern;

/**
 * An address typed by the user, as an entry of the address list.
 */
public final class AddressInput {
    /** What an address input may hold: anything but line breaks. */
    public static final Pattern INPUT_PATTERN = Pattern.compile("[^\\n\\r]*");

    private AddressInput() {
    }

    /** One typed address. */
    public static final class Entry {
        /**
         * The constructor does not check the value against INPUT_PATTERN. Empty text would match
         * that pattern too.
         */
        public final String value;

        public Entry(String value) {
            this.value = value;
        }
    }
}
