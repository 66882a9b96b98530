/*
 * Checks how ErrorLogger reports background failures: the root-check error goes to the error log
 * with a stack trace, and the cache errors log only a warning with their message. It also checks
 * that RegionInfoContainer treats nearly identical coordinates as the same region for equals,
 * hashCode and sets.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import api.RegionInfoResponse;

import app.analytics.ErrorLogger;
import app.region.RegionInfoContainer;

import domain.Location;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundLoggingTest {

    @Test
    public void aFailedRootCheckIsLoggedAsAnErrorWithItsStackTrace() {
        // ShadowLog keeps entries across calls, so it is cleared to count only this test's output.
        ShadowLog.clear();
        ErrorLogger.ROOT_CHECK_ERROR.accept(new IllegalStateException("su not readable"));

        List<ShadowLog.LogItem> errors = ShadowLog.getLogs().stream()
                .filter(item -> item.type == Log.ERROR).collect(Collectors.toList());
        assertEquals(1, errors.size());
        // The stack trace follows the prefix, and its first line is the exception's class and
        // message.
        assertTrue(errors.get(0).msg, errors.get(0).msg.startsWith("Error while check is rooted\n"
                + "java.lang.IllegalStateException: su not readable"));
    }

    @Test
    public void theFiamCacheErrorsLogOnlyTheirMessage() {
        ShadowLog.clear();
        ErrorLogger.CACHE_WRITE_ERROR.accept(new RuntimeException("disk full"));
        // IGNORE must add nothing under the tag, so the count below stays at 1.
        ErrorLogger.IGNORE.accept(new RuntimeException("not logged"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FIAM.Headless");
        assertEquals(1, logs.size());
        assertEquals("Cache write error: disk full", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(0).type);
    }

    @Test
    public void regionsThatCountAsTheSamePlaceHashAlike() {
        RegionInfoResponse response = new RegionInfoResponse(null);
        RegionInfoContainer first = new RegionInfoContainer(new Location(55.7512, 37.6184), response);
        // Differs by 0.000005° latitude and 0.000004° longitude, yet counts as the same place.
        RegionInfoContainer near = new RegionInfoContainer(new Location(55.751205, 37.618404), response);

        assertEquals(first, near);
        assertEquals(first.hashCode(), near.hashCode());
        // A HashSet drops the second entry only if equals and hashCode both agree, so this checks
        // both together.
        Set<RegionInfoContainer> distinct = new HashSet<>(List.of(first, near));
        assertEquals(1, distinct.size());
    }
}
