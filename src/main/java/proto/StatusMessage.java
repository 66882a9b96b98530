package proto;

/**
 * A status message of the protocol.
 */
public interface StatusMessage {
}
