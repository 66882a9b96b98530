package io.reactivex;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * RxJava 2's Single under the name the first commit gives it (io.reactivex.u_2): a Single over a
 * source whose short operator names delegate to RxJava's operators.
 *
 * @param <T> the item
 */
public final class u_2<T> extends Single<T> {
    public final SingleSource<T> source;

    public u_2(SingleSource<T> source) {
        this.source = source;
    }

    /**
     * The source itself when it already is a u_2, else a u_2 over it.
     */
    public static <T> u_2<T> wrap(SingleSource<T> source) {
        return source instanceof u_2 ? (u_2<T>) source : new u_2<>(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** doOnSuccess */
    public u_2<T> j(Consumer<? super T> onSuccess) {
        return wrap(doOnSuccess(onSuccess));
    }

    /** map */
    public <R> u_2<R> r(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    /** toObservable */
    public Observable<T> z() {
        return toObservable();
    }
}
