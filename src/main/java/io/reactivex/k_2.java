package io.reactivex;

import io.reactivex.functions.Predicate;

/**
 * RxJava 2's Maybe under the name the first commit gives it (io.reactivex.k_2): a Maybe over a
 * source whose short operator names delegate to RxJava's operators.
 *
 * @param <T> the item
 */
public final class k_2<T> extends Maybe<T> {
    public final MaybeSource<T> source;

    public k_2(MaybeSource<T> source) {
        this.source = source;
    }

    /**
     * The source itself when it already is a k_2, else a k_2 over it.
     */
    public static <T> k_2<T> wrap(MaybeSource<T> source) {
        return source instanceof k_2 ? (k_2<T>) source : new k_2<>(source);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** filter */
    public k_2<T> n(Predicate<? super T> predicate) {
        return wrap(filter(predicate));
    }
}
