package api;

/**
 * Whether the region shows a part of the order screen.
 */
public enum Visibility {
    /**
     * Only two states; a part is either shown or not.
     */
    VISIBLE,
    HIDDEN
}
