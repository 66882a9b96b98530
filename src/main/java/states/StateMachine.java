package states;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds a named state (null when there is none) and tells subscribers of each state set.
 */
public class StateMachine {
    public String state;
    public final BehaviorSubject<java.util.Optional<String>> states = BehaviorSubject.create();

    public void setState(String state) {
        this.state = state;
        // Wrapped because RxJava subjects reject null; late subscribers still get the last state.
        states.onNext(java.util.Optional.ofNullable(state));
    }
}
