package aj;

/**
 * What a notice about an order tells of it.
 */
public final class OrderInfo {
    /**
     * Never created; it only holds the notice payloads.
     */
    private OrderInfo() {
    }

    /**
     * A cancelled order: its id, its number and where its route starts.
     */
    public static final class Cancellation {
        /**
         * Boxed, so the id can be null.
         */
        public final Long id;
        public final String number;
        public final Object origin;

        public Cancellation(Long id, String number, Object origin) {
            this.id = id;
            this.number = number;
            this.origin = origin;
        }
    }
}
