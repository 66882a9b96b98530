/*
 * Bundles small callbacks for report storage, JSON parsing, error filtering and state combining
 * into one class that implements many interfaces. A numeric mode, fixed at construction, selects
 * the branch inside whichever interface method is called. Cursor branches read SQLite query
 * results. The parse branches read report entries, threads and frames from JSON, and the thread
 * branch recurses through FRAME_PARSER for its frames. The predicate and BiFunction branches
 * classify errors, compare states and pair up stream values.
 */
package app.mapping;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import app.analytics.LabeledEvent;

import app.base.ObjectUtils;

import app.common.GeoUtils;
import app.common.ListComparisons;
import common.Pair;

import app.equality.Equivalences;

import app.errors.NetworkError;
import app.errors.TimeoutError;

import domain.Price;

import app.events.EventPayload;

import app.lookup.TimedLookupController;

import app.model.PickupTimestamp;
import app.model.Stop;

import app.offer.Offer;

import app.order.OrderState;

import app.parsing.ReportJsonParser;

import app.report.Report;
import app.report.ReportList;
import app.report.ReportThread;

import app.serialization.ReportSerializer;

import app.state.SelectionState;

import app.store.EventStore;

import app.summary.TripSummary;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.text.StringConcat;

import app.transport.ScheduleCallback;
import app.transport.Transformer;

import app.version.VersionComponent;

import app.wiring.ChangeFilter;
import wiring.SystemMonitor;

import io.reactivex.functions.Predicate;

import java.util.Optional;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Mapper implements Transformer, EventStore.Function, VersionComponent.VersionExtractor,
        ReportJsonParser.ObjectParser, ScheduleCallback, io.reactivex.functions.BiFunction, Predicate, SuccessContinuation,
        ChangeFilter.Equivalence, io.reactivex.functions.BiPredicate {

    /**
     * Each constant's number picks a branch in every interface method; a number a method does not
     * list falls to that method's default, e.g. BYTES_TRANSFORMER (1) reaches apply's default and
     * returns its input cast to byte[].
     */
    public static final Mapper BYTES_TRANSFORMER = new Mapper(1);
    public static final Mapper LONG_OR_ZERO = new Mapper(2);
    public static final Mapper LONG_OR_NULL = new Mapper(3);
    public static final Mapper CONCATENATED_BLOBS = new Mapper(4);
    public static final Mapper MIN_SDK_VERSION = new Mapper(5);
    public static final Mapper ENTRY_PARSER = new Mapper(6);
    public static final Mapper THREAD_PARSER = new Mapper(7);
    public static final Mapper FRAME_PARSER = new Mapper(8);
    public static final Mapper REPORT_JSON_BYTES = new Mapper(9);
    public static final Mapper LABELED_EVENT = new Mapper(10);
    public static final Mapper IS_FALSE = new Mapper(11);
    public static final Mapper IS_PRESENT = new Mapper(12);
    public static final Mapper HAS_VALUE = new Mapper(13);
    public static final Mapper NETWORK_OR_TIMEOUT_ERROR = new Mapper(14);
    public static final Mapper NETWORK_ERROR = new Mapper(15);
    public static final Mapper NETWORK_ERROR_RETRY = new Mapper(16);
    public static final Mapper TIMEOUT_ERROR = new Mapper(17);
    public static final Mapper NETWORK_OR_TIMEOUT_ERROR_RETRY = new Mapper(18);
    public static final Mapper ANY_NETWORK_OR_TIMEOUT_ERROR = new Mapper(19);
    public static final Mapper LOCATION_OR_NETWORK_CHANGE = new Mapper(20);
    public static final Mapper SAME_PICKUP = new Mapper(21);
    public static final Mapper EMPTY_TASK = new Mapper(22);
    public static final Mapper SAME_PAIR_CONTENT = new Mapper(23);
    public static final Mapper PAIR_WITH_LIST = new Mapper(24);
    public static final Mapper PAIR_OF_OPTIONALS = new Mapper(25);
    public static final Mapper SCHEDULE_CALLBACK = new Mapper(26);
    public static final Mapper LOOKUP_REQUEST = new Mapper(27);
    public static final Mapper OPTIONAL_PRESENT = new Mapper(28);
    public static final Mapper COMBINED_STATE = new Mapper(29);

    public final int mode;

    public Mapper(int mode) {
        this.mode = mode;
    }

    @Override
    public void onSchedule(Exception e) {
    }

    @Override
    public Object apply(Object input) {

        switch (mode) {

            // Reads column 0 of the next row only; an empty cursor yields 0L.
            case 2: {
                Cursor cursor = (Cursor) input;
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            // Unlike mode 2, an empty cursor yields null, so a caller can tell "no row" apart from
            // a stored zero.
            case 3: {
                Cursor cursor = (Cursor) input;
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            // Two passes: the first collects every blob and sums the lengths so the result is
            // allocated once, and the second copies the blobs in cursor order. Example: rows of 3
            // and 2 bytes give a 5-byte array with the second row at offset 3; an empty cursor
            // gives a zero-length array.
            case 4: {

                Cursor cursor = (Cursor) input;

                ArrayList<byte[]> list = new ArrayList<>();

                int length = 0;
                while (cursor.moveToNext()) {
                    byte[] row = cursor.getBlob(0);
                    list.add(row);

                    length += row.length;
                }

                byte[] result = new byte[length];
                int position = 0;
                for (int i = 0; i < list.size(); i++) {
                    byte[] row = list.get(i);
                    System.arraycopy(row, 0, result, position, row.length);
                    position += row.length;
                }

                return result;
            }
            case 9: {
                Report attributes = (Report) input;
                // The report is encoded to a string first, then turned into UTF-8 bytes.
                return ReportSerializer.ENCODER.encode(attributes).getBytes(Charset.forName("UTF-8"));
            }
            default: {
                return (byte[]) input;
            }
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {

        // Mode 6 parses an entry, mode 7 a thread, and every other mode, FRAME_PARSER included, a
        // single frame.
        switch (mode) {
            case 6: {
                return ReportJsonParser.parseEntry(jsonReader);
            }
            case 7: {
                // Reads a thread object with its name, importance and frames.
                jsonReader.beginObject();
                String name = null;
                Integer importance = null;
                ReportList frames = null;
                // Every value must be consumed before the next nextName call; unknown keys are
                // skipped with skipValue so the reader stays aligned, and a repeated key
                // overwrites the earlier value.
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    switch (key) {
                        case "frames":
                            frames = ReportJsonParser.parseArray(jsonReader, FRAME_PARSER);
                            continue;
                        case "name":
                            name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            continue;
                        case "importance":
                            importance = jsonReader.nextInt();
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                // Collects the names of all missing fields before failing, e.g. with no importance
                // and no frames the message is "Missing required properties: importance frames".
                String missing;
                if (name == null) {
                    missing = " name";
                } else {
                    missing = "";
                }
                if (importance == null) {
                    missing = StringConcat.concat(missing, " importance");
                }
                if (frames == null) {
                    missing = StringConcat.concat(missing, " frames");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(StringConcat.concat("Missing required properties:", missing));
                }
                return new ReportThread(name, importance, frames, null);
            }
            default: {
                return ReportJsonParser.parseFrame(jsonReader);
            }
        }

    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // minSdkVersion is read only on API 24 or newer; older systems or a null ApplicationInfo
        // yield an empty string.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public boolean isEquivalent(Object input, Object input2) {
        switch (mode) {
            // Two pairs are equivalent when their first lists match element by element under
            // ITEM_EQUALITY and their second values are equal.
            case 23: {
                Pair pair = (Pair) input;
                Pair otherPair = (Pair) input2;
                return ListComparisons.equalLists((List) pair.first, (List) otherPair.first, Equivalences.ITEM_EQUALITY)
                        && ObjectUtils.areEqual(pair.second, otherPair.second);
            }
            // Compares the pickup of each state's stop; a state without a stop contributes a null
            // pickup to GeoUtils.matches.
            default: {
                OrderState state = (OrderState) input;
                OrderState otherState = (OrderState) input2;
                Stop stop = state.getStop();
                PickupTimestamp pickup = stop != null ? stop.pickup : null;
                Stop otherStop = otherState.getStop();
                return GeoUtils.matches(pickup, otherStop != null ? otherStop.pickup : null, false);
            }
        }
    }

    /**
     * As a BiPredicate, two values pass when they are equivalent (see {@link #isEquivalent}).
     */
    @Override
    public boolean test(Object input, Object input2) {
        return isEquivalent(input, input2);
    }

    @Override
    public Object apply(Object input, Object input2) {
        // The two-argument apply combines stream values into the object each mode builds.
        switch (mode) {
            case 10: {
                String token = (String) input;
                EventPayload event = (EventPayload) input2;
                return new LabeledEvent(token, event);
            }
            case 24: {
                Optional optional = (Optional) input;
                List list = (List) input2;
                return new SelectionState<>(optional, list);
            }
            case 25: {
                Optional optional = (Optional) input;
                Optional otherOptional = (Optional) input2;
                return new Pair<>(optional, otherOptional);
            }
            case 27: {
                Long x = (Long) input;
                Pair source = (Pair) input2;
                return new TimedLookupController.LookupRequest(x, source, null);
            }
        }
        // Mode 29 and any other unlisted mode land here; ofNullable turns a null offer or price in
        // the pair into an empty Optional.
        Pair mapped = (Pair) input;
        Optional customer = (Optional) input2;
        TripSummary result = new TripSummary(Optional.ofNullable((Offer) mapped.first),
                Optional.ofNullable((Price) mapped.second), customer);
        return result;
    }

    @Override
    public Task then(Object states) {
        return Tasks.forResult(null);
    }

    @Override
    public boolean test(Object input) {
        // Error branches compare by identity with the shared NetworkError and TimeoutError
        // instances, so another instance of the same class does not match. Modes 14, 18 and 19
        // behave alike, as do 15 and 16.
        switch (mode) {
            case 11: {
                // Unboxing throws NullPointerException if the Boolean is null.
                return !(Boolean) input;
            }
            case 14: {
                Throwable throwable = (Throwable) input;
                return throwable == NetworkError.INSTANCE || throwable == TimeoutError.INSTANCE;
            }
            case 15: {
                Throwable throwable = (Throwable) input;
                return throwable == NetworkError.INSTANCE;
            }
            case 16: {
                Throwable throwable = (Throwable) input;
                return throwable == NetworkError.INSTANCE;
            }
            case 17: {
                Throwable throwable = (Throwable) input;
                return throwable == TimeoutError.INSTANCE;
            }
            case 18: {
                Throwable throwable = (Throwable) input;
                return throwable == NetworkError.INSTANCE || throwable == TimeoutError.INSTANCE;
            }
            case 19: {
                Throwable throwable = (Throwable) input;
                return throwable == NetworkError.INSTANCE || throwable == TimeoutError.INSTANCE;
            }
            case 20: {
                // Passes only location-provider and network-connection changes.
                SystemMonitor.Change reason = (SystemMonitor.Change) input;
                return reason == SystemMonitor.Change.LOCATION_PROVIDERS
                        || reason == SystemMonitor.Change.NETWORK_CONNECTION_CHANGED;
            }
            // Modes 12, 13, 28 and any other unlisted mode test whether the Optional holds a
            // value.
            default: {
                return ((Optional) input).isPresent();
            }
        }
    }
}
