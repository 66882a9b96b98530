package io.reactivex.functions;

/**
 * RxJava's BiFunction under the name the first-commit code uses.
 */
public interface c_2<T1, T2, R> extends BiFunction<T1, T2, R> {
}
