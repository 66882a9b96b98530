package app.region;

import api.RegionInfo;
import api.RegionInfoResponse;

import common.GeoUtils;

import java.util.List;
import java.util.Set;

import domain.Location;
import model.ScoredItem;
import model.Segment;

import regioninfo.RegionInfoFactory;

import util.TimestampUtils;

/**
 * Pairs a location with its region response. Equality uses only these two fields and the hash only
 * the response, so the mutable segments, flag and scoredItems do not affect them.
 */
public class RegionInfoContainer {
    /**
     * Shared instance with null fields. Code that mutates the public mutable fields of EMPTY
     * affects every user of it.
     */
    public static final RegionInfoContainer EMPTY = new RegionInfoContainer(null, null);
    public List<Segment> segments;
    public Boolean flag = null;
    public Set<ScoredItem> scoredItems = null;
    public final Location point;
    public final RegionInfoResponse regionInfoResponse;

    /**
     * What the region sets for ordering in it.
     */
    public final RegionOptions region = RegionOptions.defaults();

    public List<RegionInfo> buildRegionInfos() {
        return RegionInfoFactory.create(this.regionInfoResponse, this.point);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RegionInfoContainer.class != obj.getClass()) {
            return false;
        }
        RegionInfoContainer regionInfoContainer = (RegionInfoContainer) obj;
        // Locations compare through GeoUtils.isSameLocation and not equals, so hashCode leaves the
        // point out: points it treats as the same may differ.
        return GeoUtils.isSameLocation(this.point, regionInfoContainer.point) && TimestampUtils.equal(this.regionInfoResponse, regionInfoContainer.regionInfoResponse);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return TimestampUtils.hash(this.regionInfoResponse);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("RegionInfoContainer{point=");
        sb.append(this.point);
        sb.append(", regionInfoResponse=");
        sb.append(this.regionInfoResponse);
        sb.append('}');
        return sb.toString();
    }

    public RegionInfoContainer(Location location, RegionInfoResponse response) {
        this.point = location;
        this.regionInfoResponse = response;
    }
}
