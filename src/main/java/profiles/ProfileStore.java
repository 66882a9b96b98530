package profiles;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The signed-in user's profile; observers get the current one and every change.
 */
public class ProfileStore {
    /**
     * A BehaviorSubject, so a new observer first gets the latest profile, if one was put.
     */
    private final BehaviorSubject<Object> profile = BehaviorSubject.create();

    public Observable<Object> changes() {
        return profile;
    }

    public void put(Object value) {
        profile.onNext(value);
    }
}
