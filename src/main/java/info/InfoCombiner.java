package info;

import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import protocol.DeviceInfoEntry;

/**
 * Joins the context's device info with the emulator and root checks' entries, when they gave one.
 */
public final class InfoCombiner {
    public static final Function3<List<DeviceInfoEntry>, Optional<DeviceInfoEntry>, Optional<DeviceInfoEntry>, List<DeviceInfoEntry>> COMBINE =
            (info, emulator, rooted) -> {
                // A copy, so the given list stays unchanged; the emulator entry goes before the
                // root entry, both after the device info.
                List<DeviceInfoEntry> all = new ArrayList<>(info);
                emulator.ifPresent(all::add);
                rooted.ifPresent(all::add);
                return all;
            };

    private InfoCombiner() {
    }
}
