package utils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Makes a screen's widgets on first use, on the main thread, so that they find their views only
 * after the screen's layout is set.
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    /**
     * No locking: concurrent first reads from several threads could run the initializer more than
     * once.
     */
    public static <T> Lazy<T> lazyValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
