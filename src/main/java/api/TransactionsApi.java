package api;

import java.util.List;

import io.reactivex.Single;

import model.Wallet;

import transactions.Transaction;

/**
 * The backend's wallet transaction calls.
 */
public interface TransactionsApi {
    /**
     * One page of the wallet's transactions, newest first; page 0 is the newest. An empty page
     * means there are no more.
     */
    Single<List<Transaction>> transactions(Wallet wallet, int page);
}
