package sms;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * An activity's SMS code reception: the activity and its retrieved-SMS receiver, made on first
 * use.
 */
public class SmsCodeReceiver {
    public final Activity activity;
    public final Lazy<SmsBroadcastReceiver> receiver;

    public SmsCodeReceiver(Activity activity) {
        this.activity = activity;
        // Built only when first read; later reads return the same receiver.
        this.receiver = LazyKt.lazy(() -> new SmsBroadcastReceiver(activity));
    }
}
