package data;

import java.util.List;

/**
 * Where the app's own SOS numbers come from, such as the emergency numbers of the country.
 */
public interface ContactSource {
    /**
     * The app's own numbers, apart from the trip's own in PickupRequest.
     */
    List<String> sosNumbers();
}
