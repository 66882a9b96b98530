package io.reactivex;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * RxJava 2's Observable under the name the first commit gives it (io.reactivex.q_2): an Observable
 * over a source whose short operator names delegate to RxJava's operators.
 *
 * @param <T> the items
 */
public final class q_2<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public q_2(ObservableSource<T> source) {
        this.source = source;
    }

    /**
     * The source itself when it already is a q_2, else a q_2 over it.
     */
    public static <T> q_2<T> wrap(ObservableSource<T> source) {
        return source instanceof q_2 ? (q_2<T>) source : new q_2<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** filter */
    public q_2<T> q(Predicate<? super T> predicate) {
        return wrap(filter(predicate));
    }

    /** map */
    public <R> q_2<R> z(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    /** share */
    public q_2<T> j() {
        return wrap(share());
    }

    /** switchMap */
    public <R> q_2<R> J(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return wrap(switchMap(mapper));
    }

    /** combineLatest of two sources */
    public static <A, B, R> q_2<R> d(ObservableSource<? extends A> first, ObservableSource<? extends B> second,
            io.reactivex.functions.BiFunction<? super A, ? super B, ? extends R> combiner) {
        return wrap(combineLatest(first, second, combiner));
    }

    /** doOnEach with its four callbacks: next, error, complete, after terminate. */
    public q_2<T> n(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        return wrap(doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).doAfterTerminate(onAfterTerminate));
    }
}
