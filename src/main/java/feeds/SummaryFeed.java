package feeds;

/**
 * The feed of order summaries that a trip's model and the lookup models are built with.
 */
public interface SummaryFeed {
}
