package events;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The channel through which a presenter's events reach its view binder.
 */
public class EventSource implements app.events.EventSource {
    /**
     * A PublishSubject replays nothing, so events posted before a binder subscribes are lost.
     */
    private final PublishSubject<Event> events = PublishSubject.create();

    public void post(Event event) {
        events.onNext(event);
    }

    public Observable<Event> events() {
        return events;
    }
}
