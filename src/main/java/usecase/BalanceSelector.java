package usecase;

/**
 * Picks the balance to show from the account summaries: the first negative one, otherwise the
 * first one.
 */
public class BalanceSelector {
}
