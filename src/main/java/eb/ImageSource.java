package eb;

/**
 * An image to show, such as a document's photo.
 *
 * @param <T> what it renders to
 */
public interface ImageSource<T> extends Renderable<T> {
}
