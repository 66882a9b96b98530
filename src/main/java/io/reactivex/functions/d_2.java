package io.reactivex.functions;

/**
 * RxJava's BiPredicate under the name the first-commit code uses, whose test is named isEquivalent.
 */
public interface d_2<T1, T2> extends BiPredicate<T1, T2> {
    boolean isEquivalent(T1 a, T2 b);

    @Override
    default boolean test(T1 a, T2 b) {
        return isEquivalent(a, b);
    }
}
