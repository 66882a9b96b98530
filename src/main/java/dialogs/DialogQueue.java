package dialogs;

import io.reactivex.subjects.PublishSubject;

/**
 * The dialogs waiting to be shown: {@code channel} hands them to the screen, {@code pending} says
 * one is out.
 */
public class DialogQueue {
    public final Channel channel = new Channel();
    public boolean pending;

    /** Hands dialogs to the screen that shows them. */
    public static final class Channel {
        /**
         * A PublishSubject hands each dialog only to current subscribers; one posted before the
         * screen subscribes is lost.
         */
        public final PublishSubject<Object> dialogs = PublishSubject.create();

        public void post(Object dialog) {
            dialogs.onNext(dialog);
        }
    }
}
