package j$.util.function;

/**
 * The desugared name of {@link java.util.function.Consumer}: the same interface.
 */
@FunctionalInterface
public interface Consumer<T> extends java.util.function.Consumer<T> {
}
