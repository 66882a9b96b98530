package payment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The user's default tip for drivers, in percent of the fare.
 */
public final class TipController {
    /**
     * Starts at 0.0, so a new subscriber first gets no tip and then each tip set after.
     */
    private final BehaviorSubject<Double> tips = BehaviorSubject.createDefault(0.0);

    /**
     * The default tip now and after each change.
     */
    public Observable<Double> observeChanges() {
        return tips;
    }

    public void setTip(double percent) {
        tips.onNext(percent);
    }
}
