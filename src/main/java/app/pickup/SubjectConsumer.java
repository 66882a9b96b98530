/*
 * Forwards every received value to the wrapped subject by publishing it. Kind is stored, but
 * forwarding is the same for every instance.
 */
package app.pickup;

import app.region.ResultSubject;
import subject.Subject;

import java.util.function.Consumer;

public final class SubjectConsumer implements Consumer {

    public final int kind;
    public final ResultSubject subject;

    public SubjectConsumer(ResultSubject subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final void accept(Object value) {
        ((Subject) subject).publish(value);
    }
}
