package app.analytics;

import app.domain.Document;
import framework.Actor;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns each emission of the state's time slot source into the list of its slots.
 */
public final class TimeslotLoader implements Function<Object, List<Document>> {
    public final Actor<?> state;

    public TimeslotLoader(Actor<?> state) {
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Document> apply(Object slots) {
        // Anything but a list, including null, gives an empty list; a list is copied, so later
        // changes to the source do not reach the result.
        return slots instanceof List ? new ArrayList<>((List<Document>) slots) : new ArrayList<>();
    }
}
