package image;

/**
 * An image that a widget shows: {@link eb.ImageSource}.
 *
 * @param <T> what the image renders to
 */
public interface ImageSource<T> extends eb.ImageSource<T> {
}
