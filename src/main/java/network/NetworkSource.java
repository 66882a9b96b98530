package network;

/**
 * The state of the network connection.
 */
public interface NetworkSource {
}
