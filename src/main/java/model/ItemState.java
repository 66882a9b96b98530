package model;

/**
 * The state an item or zone on the map is drawn in.
 */
public enum ItemState {
    /**
     * Only two states exist; anything that is not selected is drawn as NORMAL.
     */
    NORMAL,
    SELECTED
}
