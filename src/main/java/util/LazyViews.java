package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Makes a screen's view wrappers on first use, once the screen's layout is set.
 */
public final class LazyViews {
    private LazyViews() {
    }

    public static <T> Lazy<T> lazyView(Function0<T> initializer) {
        // This uses Kotlin's default lazy mode, which synchronizes the first call.
        return LazyKt.lazy(initializer);
    }
}
