package map;

/**
 * A move of the map's camera: the point now in the map's centre, and whether the user is still
 * moving the map (false once it has settled).
 */
public final class MapCameraUpdate {
    public final double latitude;
    public final double longitude;
    /**
     * True while the user drags; false marks the settled position.
     */
    public final boolean moving;

    public MapCameraUpdate(double latitude, double longitude, boolean moving) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.moving = moving;
    }
}
