package clients;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;

import order.AccountSummary;

/**
 * Keeps the user session.
 */
public final class SessionStore {
    /**
     * The signed-in session's account summaries (one per account, with its balances); empty
     * while nobody is signed in.
     */
    public final Session session = new Session();

    /**
     * The session's account summaries now and after each change.
     */
    public static final class Session {
        /**
         * Starts with an empty list, so every new subscriber gets a value at once, even before
         * sign-in.
         */
        private final BehaviorSubject<List<AccountSummary>> accounts = BehaviorSubject.createDefault(Collections.emptyList());

        public Observable<List<AccountSummary>> observe() {
            return accounts;
        }

        public void set(List<AccountSummary> summaries) {
            // Replaces the whole list for every observer. Pass all accounts each time, not only
            // the changed ones.
            accounts.onNext(summaries);
        }
    }
}
