package yk;

/**
 * Wraps a value that may be missing; {@link Value} is the wrapper that holds one.
 */
public abstract class Wrapper {

    /** A wrapper that holds a value. */
    public static final class Value extends Wrapper {
        public final Object value;

        /**
         * Any value, null included, is stored as given.
         */
        public Value(Object value) {
            this.value = value;
        }
    }
}
