package io.reactivex.subjects;

/**
 * A subject that gives its observers the items that come after they subscribe (see
 * {@link PublishSubject}).
 *
 * @param <T> the items
 */
public final class d_2<T> extends h_2<T> {
    public d_2() {
        super(PublishSubject.<T>create());
    }
}
