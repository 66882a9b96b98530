package feeds;

/**
 * The feed of quotes (the service offers) that a trip's model is built with.
 */
public interface QuoteFeed {
}
