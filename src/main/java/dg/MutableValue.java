package dg;

import app.region.Value;

/**
 * A value that can be read and replaced.
 */
public class MutableValue<T> implements Value<T> {
    private T value;

    public MutableValue(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    /**
     * Replaces the value; every later get returns the new one.
     */
    public void set(T value) {
        this.value = value;
    }
}
