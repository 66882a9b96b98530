package tariffs;

import app.region.RegionInfoContainer;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The tariff the trip's pickup region prices with: the region's info, null while the region is
 * not known.
 */
public final class TariffSelections {
    public final Object tariff;

    private TariffSelections(Object tariff) {
        this.tariff = tariff;
    }

    public static TariffSelections of(BehaviorSubject<RegionInfoContainer> region) {
        RegionInfoContainer info = region.getValue();
        // A region with no value yet and the EMPTY placeholder (compared by identity) both count
        // as unknown and give a null tariff.
        return new TariffSelections(info == null || info == RegionInfoContainer.EMPTY ? null : info);
    }
}
