/*
 * Holds memory-trim bookkeeping in static state around a singleton with its own logger. A map
 * turns numeric trim codes into TrimLevel constants, and three sets split those levels into
 * UI-hidden, running and background groups. Two helpers render byte counts as whole kilobytes or
 * megabytes.
 */
package memory;

import com.lanviren.core.log.Logger;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.logging.LoggerFactory;

import kotlin.collections.SetsKt;

public final class MemoryMonitor {

  public static long cachedBytes;
  public static final MemoryMonitor INSTANCE = new MemoryMonitor();

  /**
   * Declared after INSTANCE on purpose: static initializers run in textual order, so moving this
   * above INSTANCE would pass null to LoggerFactory.create.
   */
  public static final Logger logger = LoggerFactory.create(INSTANCE);

  /**
   * Filled in by the static block below; looking up a code with no entry returns null.
   */
  public static final Map<Integer, TrimLevel> thresholds;
  public static final Set<TrimLevel> uiHiddenLevels = Collections.singleton(TrimLevel.TRIM_MEMORY_UI_HIDDEN);
  /**
   * Together the three sets cover all seven levels, each exactly once (1 + 3 + 3).
   */
  public static final Set<TrimLevel> runningLevels =
      SetsKt.setOf(TrimLevel.TRIM_MEMORY_RUNNING_MODERATE, TrimLevel.TRIM_MEMORY_RUNNING_LOW,
          TrimLevel.TRIM_MEMORY_RUNNING_CRITICAL);
  public static final Set<TrimLevel> backgroundLevels =
      SetsKt.setOf(TrimLevel.TRIM_MEMORY_BACKGROUND, TrimLevel.TRIM_MEMORY_MODERATE, TrimLevel.TRIM_MEMORY_COMPLETE);

  static {
    // Keys are the ComponentCallbacks2.TRIM_MEMORY_* codes of the levels; the background levels
    // are written as multiples of ten, so 10 * 4 is 40, 10 * 6 is 60 and 10 * 8 is 80.
    thresholds = MapsKt.mapOf(new Pair<>(20, TrimLevel.TRIM_MEMORY_UI_HIDDEN),
        new Pair<>(5, TrimLevel.TRIM_MEMORY_RUNNING_MODERATE), new Pair<>(10, TrimLevel.TRIM_MEMORY_RUNNING_LOW),
        new Pair<>(15, TrimLevel.TRIM_MEMORY_RUNNING_CRITICAL), new Pair<>(10 * 4, TrimLevel.TRIM_MEMORY_BACKGROUND),
        new Pair<>(10 * 6, TrimLevel.TRIM_MEMORY_MODERATE),
        new Pair<>(10 * 8, TrimLevel.TRIM_MEMORY_COMPLETE));
  }

  public enum TrimLevel {
    // Process UI has been hidden
    TRIM_MEMORY_UI_HIDDEN("TRIM_MEMORY_UI_HIDDEN"),
    TRIM_MEMORY_RUNNING_MODERATE("TRIM_MEMORY_RUNNING_MODERATE"),
    TRIM_MEMORY_RUNNING_LOW("TRIM_MEMORY_RUNNING_LOW"),
    TRIM_MEMORY_RUNNING_CRITICAL("TRIM_MEMORY_RUNNING_CRITICAL"),
    TRIM_MEMORY_BACKGROUND("TRIM_MEMORY_BACKGROUND"),
    TRIM_MEMORY_MODERATE("TRIM_MEMORY_MODERATE"),
    TRIM_MEMORY_COMPLETE("TRIM_MEMORY_COMPLETE");

    public final String label;

    TrimLevel(String label) {
      this.label = label;
    }

    /**
     * Builds a fresh array on every call, in declaration order, so a caller that changes it
     * affects no other caller.
     */
    public static final TrimLevel[] allLevels() {
      return new TrimLevel[]{TRIM_MEMORY_UI_HIDDEN, TRIM_MEMORY_RUNNING_MODERATE, TRIM_MEMORY_RUNNING_LOW,
          TRIM_MEMORY_RUNNING_CRITICAL, TRIM_MEMORY_BACKGROUND, TRIM_MEMORY_MODERATE,
          TRIM_MEMORY_COMPLETE};
    }
  }

  public final String formatKb(long bytes) {
    // Integer division truncates: 1536 bytes gives "1 KB" and 1023 gives "0 KB".
    return bytes / 1024 + " KB";
  }

  public final String formatMb(long bytes) {
    long unit = 1024;
    // Divides by 1024 twice, truncating each time: 3,145,728 bytes gives "3 MB", and anything
    // under 1,048,576 prints "0 MB".
    return bytes / unit / unit + " MB";
  }
}
