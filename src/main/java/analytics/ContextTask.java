/*
 * Gathers device facts from the platform's build constants, the default locale and time zone, and
 * the given context's package name, adding each under a fixed key to a list. As a Callable it can
 * run on whatever executor or stream the caller picks, and each call builds a fresh list.
 */
package analytics;

import android.content.Context;
import android.os.Build;

import app.devicedata.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import protocol.DeviceInfoEntry;

/**
 * Collects the device info that the context and the build give: maker, model, OS version,
 * language, time zone and the app's package.
 */
public final class ContextTask implements Callable<List<DeviceInfoEntry>> {
    public final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    @Override
    public List<DeviceInfoEntry> call() {
        List<DeviceInfoEntry> info = new ArrayList<>();
        DeviceInfoUtils.addDeviceInfo("MANUFACTURER", Build.MANUFACTURER, info);
        DeviceInfoUtils.addDeviceInfo("MODEL", Build.MODEL, info);
        DeviceInfoUtils.addDeviceInfo("OS_VERSION", Build.VERSION.RELEASE, info);
        // The SDK level is an int, so it is turned into text like the other values.
        DeviceInfoUtils.addDeviceInfo("SDK", String.valueOf(Build.VERSION.SDK_INT), info);
        // toLanguageTag gives a BCP 47 tag, such as en-US.
        DeviceInfoUtils.addDeviceInfo("LANGUAGE", Locale.getDefault().toLanguageTag(), info);
        DeviceInfoUtils.addDeviceInfo("TIMEZONE", TimeZone.getDefault().getID(), info);
        DeviceInfoUtils.addDeviceInfo("PACKAGE", context.getPackageName(), info);
        return info;
    }
}
