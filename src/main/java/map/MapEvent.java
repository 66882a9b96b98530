package map;

/**
 * A move of the map's camera: where the centre is and whether the user is still moving it.
 */
public class MapEvent {
    public final double latitude;
    public final double longitude;
    /**
     * As in MapCameraUpdate: false once the map has settled.
     */
    public final boolean moving;

    public MapEvent(double latitude, double longitude, boolean moving) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.moving = moving;
    }
}
