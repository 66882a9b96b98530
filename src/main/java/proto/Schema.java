package proto;

/**
 * The version of the message protocol that responses are read with.
 */
public final class Schema {
    /**
     * Fixed once made; another version needs a new Schema.
     */
    public final int version;

    public Schema(int version) {
        this.version = version;
    }
}
