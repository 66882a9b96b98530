package icons;

import eb.Renderable;

/**
 * Finds the app's icons by key.
 */
public interface IconSource {
    /**
     * The icon for the key, or null when there is none.
     */
    Renderable<?> findIcon(String key);

    /**
     * The same as {@link #findIcon}.
     */
    default Renderable<?> icon(String key) {
        // Both names give the same icon, null included.
        return findIcon(key);
    }
}
