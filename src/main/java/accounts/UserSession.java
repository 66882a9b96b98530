package accounts;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import services.BalanceService;

/**
 * The signed-in user's session: the user, as it changes, and the user's wallet balance.
 */
public class UserSession {
    /**
     * A behavior subject: a new subscriber gets the latest user at once, or nothing before the
     * first setUser.
     */
    private final BehaviorSubject<Object> user = BehaviorSubject.create();

    public BalanceService balanceService;

    /**
     * Whether the user is signed in with a finished profile.
     */
    public boolean loggedIn;

    /**
     * The signed-in user now and after each change.
     */
    public Observable<Object> observeUser() {
        return user;
    }

    public void setUser(Object value) {
        user.onNext(value);
    }

    /**
     * Ends the session, as when the account is deleted: no user is signed in any more.
     */
    public void signOut() {
        // Only the flag is cleared; the last user stays in the subject.
        loggedIn = false;
    }
}
