package map;

/**
 * The map as a screen pads it so that the map's centre and controls clear the screen's panels.
 */
public interface TaxiMap {
    /**
     * Insets from each edge; the map's centre and controls move inward with them.
     */
    void setMapPadding(int left, int top, int right, int bottom);
}
