package io.reactivex;

/**
 * RxJava 2's CompletableSource under the name the first commit gives it (io.reactivex.f_2).
 */
public interface f_2 extends CompletableSource {
}
