package itemview;

/**
 * What a plain list row shows.
 */
public final class ItemEvent {
    /**
     * Private, so the class only holds Payload and is never instantiated.
     */
    private ItemEvent() {
    }

    public static final class Payload {
        public final Object value;

        public Payload(Object value) {
            this.value = value;
        }
    }
}
