package proto;

/**
 * A protocol response: its metadata and its payload.
 */
public final class Response {
    public final Meta meta;
    public final Object payload;

    public Response(Meta meta, Object payload) {
        this.meta = meta;
        this.payload = payload;
    }

    /** The metadata value sent with a response. */
    public static final class Meta {
        /**
         * Typed as Object, so readers cast it to the type they expect.
         */
        public final Object value;

        public Meta(Object value) {
            this.value = value;
        }
    }
}
