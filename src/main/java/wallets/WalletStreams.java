package wallets;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Two published collections that the wallet screen combines: the wallets to show (primary) and
 * the sessions whose wallets are left out (secondary).
 */
public class WalletStreams {
    public final Stream primary = new Stream();
    public final Stream secondary = new Stream();

    /**
     * A published collection; observers get the last one and every later one.
     */
    public static final class Stream {
        private final BehaviorSubject<Collection<?>> subject = BehaviorSubject.createDefault(new ArrayList<>());

        /**
         * Returns the subject itself, so a new observer gets the latest collection at once: an
         * empty list until the first publish.
         */
        public Observable<Collection<?>> observe() {
            return subject;
        }

        public void publish(Collection<?> items) {
            // Publishes a copy, so later changes to the caller's collection never reach observers;
            // null items throw from the list constructor.
            subject.onNext(new ArrayList<>(items));
        }
    }
}
