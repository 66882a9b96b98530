package configuration;

import proto.Schema;

/**
 * Built-in defaults of the message protocol.
 */
public final class Defaults {
    /**
     * One shared instance; every reader of the default gets this same object.
     */
    public static final Schema SCHEMA = new Schema(1);

    private Defaults() {
    }
}
