package services;

/**
 * The user's wallet balance.
 */
public interface BalanceService {
}
