package remote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.TransactionsApi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import model.Wallet;

import transactions.Transaction;
import transactions.TransactionType;

/**
 * The transactions of the user's wallets, loaded page by page from the backend and kept for the
 * session.
 */
public class TransactionsService {
    public final TransactionsApi api;

    /**
     * One subject per wallet id, so all observers of a wallet share its loaded list.
     */
    private final Map<String, BehaviorSubject<List<Transaction>>> loaded = new HashMap<>();
    /**
     * The next page to ask for, by wallet id; with no entry, the page is 0.
     */
    private final Map<String, Integer> nextPages = new HashMap<>();

    public TransactionsService(TransactionsApi api) {
        this.api = api;
    }

    /**
     * The wallet's loaded transactions of the type (all of them for ANY), again after each page.
     */
    public Observable<List<Transaction>> observeTransactions(Wallet wallet, TransactionType type) {
        // The filter runs on each emission, so every filtered view updates when a page arrives.
        return subject(wallet).map(list -> {
            List<Transaction> matching = new ArrayList<>();
            for (Transaction transaction : list) {
                if (type == TransactionType.ANY || transaction.type == type) {
                    matching.add(transaction);
                }
            }
            return matching;
        });
    }

    /**
     * Loads the wallet's next page of transactions and adds it to the loaded ones.
     */
    public Completable loadNextPage(Wallet wallet) {
        String key = wallet.id;
        // The page is read when the Completable is built, not when it runs.
        int page = nextPages.containsKey(key) ? nextPages.get(key) : 0;
        return api.transactions(wallet, page)
                .doOnSuccess(list -> {
                    // An empty page leaves the page number as it is, so the next call asks for the
                    // same page again.
                    if (!list.isEmpty()) {
                        nextPages.put(key, page + 1);
                        BehaviorSubject<List<Transaction>> subject = subject(wallet);
                        // A new list is emitted instead of changing the old one, so lists that
                        // observers already got stay as they were.
                        List<Transaction> all = new ArrayList<>(subject.getValue());
                        all.addAll(list);
                        subject.onNext(all);
                    }
                })
                .ignoreElement();
    }

    /**
     * synchronized, so two callers never make two subjects for one wallet.
     */
    private synchronized BehaviorSubject<List<Transaction>> subject(Wallet wallet) {
        BehaviorSubject<List<Transaction>> subject = loaded.get(wallet.id);
        if (subject == null) {
            subject = BehaviorSubject.createDefault(new ArrayList<>());
            loaded.put(wallet.id, subject);
        }
        return subject;
    }
}
