package dg;

import app.region.ValueHolder;

/**
 * A value holder whose value can be set.
 *
 * @param <T> the value
 */
public class MutableValueHolder<T> implements ValueHolder<T> {
    /**
     * Public, so callers may write it directly as well as through set.
     */
    public T value;

    @Override
    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
