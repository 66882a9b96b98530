package domain;

/**
 * The summary of the order that the trade screen's model keeps.
 */
public interface TradeSummary {
}
