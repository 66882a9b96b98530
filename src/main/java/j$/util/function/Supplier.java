package j$.util.function;

/**
 * The desugared name of {@link java.util.function.Supplier}: the same interface.
 */
@FunctionalInterface
public interface Supplier<T> extends java.util.function.Supplier<T> {
}
