package eb;

/**
 * Something a widget can show, such as an icon.
 *
 * @param <T> what it renders to
 */
public interface Renderable<T> {
    /**
     * The value a widget shows for this item.
     */
    T render();
}
