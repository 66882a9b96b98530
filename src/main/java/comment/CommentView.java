package comment;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The driver-comment screen's state: the comment text.
 */
public class CommentView {
    public final State state = new State();

    /** The screen's values. */
    public static final class State {
        public final Text text = new Text();
    }

    /** A text value; {@code changes} emits it on every set. */
    public static final class Text {
        /**
         * Starts at "", so a new subscriber gets "" before any set, and after that the latest
         * value.
         */
        public final BehaviorSubject<String> changes = BehaviorSubject.createDefault("");

        public void set(String value) {
            // Emits even when the value is unchanged, so subscribers see every set.
            changes.onNext(value);
        }
    }
}
