package app.region;

/**
 * A value that one screen publishes for others to read: the read side of a {@code subject.Subject}.
 *
 * @param <T> the value
 */
public interface ResultSubject<T> {
    /**
     * The last published value, or null before the first.
     */
    T current();
}
