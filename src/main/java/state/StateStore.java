package state;

/**
 * Holds named state entries.
 */
public final class StateStore {

    private StateStore() {
    }

    /** One named entry with its value. */
    public static final class Entry {
        public final String name;
        public final Object value;

        /**
         * Name and value are fixed once made; nothing checks that names are unique.
         */
        public Entry(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }
}
