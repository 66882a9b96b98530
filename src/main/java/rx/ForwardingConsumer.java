package rx;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import selection.SelectionState;

/**
 * Hands each item of a stream on: to an observer (such as a subject), or as the offered tariffs
 * to the order's selection.
 */
public final class ForwardingConsumer implements Consumer<Object> {
    public final Object target;

    public ForwardingConsumer(Observer<?> observer) {
        this.target = observer;
    }

    public ForwardingConsumer(SelectionState selectionState) {
        this.target = selectionState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        // A SelectionState takes the value as its tariffs, so the value must be a List there; any
        // other target gets it through onNext.
        if (target instanceof SelectionState) {
            ((SelectionState) target).tariffs = (List<?>) value;
        } else {
            ((Observer<Object>) target).onNext(value);
        }
    }
}
