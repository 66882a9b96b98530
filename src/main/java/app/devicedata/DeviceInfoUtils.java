/*
 * Helpers for building device info lists: one turns a Maybe into a Single that does not fail, and
 * the others append "ANDROID_"-prefixed entries while skipping empty values.
 */
package app.devicedata;

import com.lanviren.core.log.Logger;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Optional;

import java.util.List;

import app.analytics.EventMapper;

import app.logging.LoggerFactory;

import protocol.DeviceInfoEntry;

import app.text.StringConcat;

import ce.StringUtils;

public class DeviceInfoUtils {
    public static final Logger logger = LoggerFactory.getLogger(DeviceInfoUtils.class);

    /**
     * A value becomes Optional.of through the mapper; an error or completion without a value both
     * become Optional.empty().
     */
    public static <T> Single<Optional<T>> firstOrEmpty(Maybe<T> observable) {
        Maybe wrapped = observable.map(EventMapper.OptionalOf);
        return wrapped
                .onErrorReturnItem(Optional.empty())
                .switchIfEmpty(Single.just(Optional.empty()));
    }

    /**
     * The value is normalized before the emptiness check, so a value that is empty after
     * normalizing adds no entry. For example, key "X" is stored as "ANDROID_X".
     */
    public static void addDeviceInfo(String key, String value, List<DeviceInfoEntry> deviceInfo) {
        value = StringUtils.normalize(value);

        if (StringUtils.isNotEmpty(value)) {
            deviceInfo.add(new DeviceInfoEntry(StringConcat.concat("ANDROID_", key), value));
        }
    }

    /**
     * The boolean is stored as the text "true" or "false".
     */
    public static void addBooleanInfo(String key, boolean value, List<DeviceInfoEntry> deviceInfo) {
        addDeviceInfo(key, String.valueOf(value), deviceInfo);
    }

}
