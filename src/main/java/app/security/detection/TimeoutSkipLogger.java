package app.security.detection;

import android.content.SharedPreferences;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import root.RootDetector;

/**
 * Logs that a check ran out of time and that its answer is not stored (kind 0 the emulator check,
 * any other kind the root check). It runs when the empty fallback is subscribed.
 */
public final class TimeoutSkipLogger implements Consumer<Disposable> {
    public final SharedPreferences preferences;
    public final long timeoutMillis;
    public final int kind;

    public TimeoutSkipLogger(SharedPreferences preferences, long timeoutMillis, int kind) {
        this.preferences = preferences;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    /**
     * Only kind 0 means the emulator check; every other kind, not just 1, is logged as the root
     * check. The disposable is not used; the log only marks the subscription.
     */
    @Override
    public void accept(Disposable disposable) {
        if (kind == 0) {
            EmulatorDetector.logger.warn("Emulator check timed out after " + timeoutMillis + " ms; nothing stored.");
        } else {
            RootDetector.logger.warn("Root check timed out after " + timeoutMillis + " ms; nothing stored.");
        }
    }
}
