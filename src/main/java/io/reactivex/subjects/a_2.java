package io.reactivex.subjects;

/**
 * A subject that gives its observers the last item and the ones that come after (see
 * {@link BehaviorSubject}).
 *
 * @param <T> the items
 */
public final class a_2<T> extends h_2<T> {
    public a_2() {
        super(BehaviorSubject.<T>create());
    }
}
