package ie;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread.
 */
public final class MainHandler extends Handler {
    public MainHandler() {
        // Bound to the main looper, so posted work runs on the main thread whichever thread makes
        // the handler.
        super(Looper.getMainLooper());
    }
}
