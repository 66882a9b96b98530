package placesapi;

import com.google.android.gms.common.internal.PendingResultUtil;

import java.util.List;

import domain.PlaceDetails;

import placescalls.GetPlaceByIdCall;

/**
 * Takes the list of places out of a place lookup's result.
 */
public final class PlaceBufferConverter implements PendingResultUtil.ResultConverter<GetPlaceByIdCall.Places, List<PlaceDetails>> {

    @Override
    public List<PlaceDetails> convert(GetPlaceByIdCall.Places result) {
        // Returns the result's own list, not a copy; for a GetPlaceByIdCall that list is always
        // empty.
        return result.places;
    }
}
