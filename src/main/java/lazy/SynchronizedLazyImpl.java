package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made by the initializer on first use, once, under a lock: Kotlin's
 * {@link LazyKt#lazy(Function0)}.
 *
 * @param <T> the value's type
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public SynchronizedLazyImpl(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
