package contracts;

/**
 * The tip as a screen shows it.
 */
public interface TipContract {

    /**
     * The chosen tip, or null when none is chosen.
     */
    final class TipState {
        /**
         * Null stands for no tip chosen at all; check it before reading.
         */
        public final Object value;

        public TipState(Object value) {
            this.value = value;
        }
    }
}
