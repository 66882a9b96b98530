package placesapi;

import com.google.android.gms.common.api.Api;

/**
 * The Places API of Play services.
 */
public final class PlacesApiHolder {
    /**
     * Built once when the class loads and shared by every place lookup.
     */
    public static final Api<?> API = new Api<>("Places.GEO_DATA_API");

    private PlacesApiHolder() {
    }
}
