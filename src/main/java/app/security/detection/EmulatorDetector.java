package app.security.detection;

import app.logging.LoggerFactory;

import checkers.EmulatorChecker;

import com.lanviren.core.log.Logger;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

/**
 * The emulator check's shared parts: its logger, the scheduler its checkers run on, the states it
 * stores, and the wrapping of one checker into a Single.
 */
public final class EmulatorDetector {
    public static final EmulatorDetector INSTANCE = new EmulatorDetector();
    public static final Logger logger = LoggerFactory.getLogger(EmulatorDetector.class);
    /**
     * Checks run off the main thread, on the io pool.
     */
    public static final Scheduler checkScheduler = Schedulers.io();

    private EmulatorDetector() {
    }

    /**
     * Runs the checker on the scheduler and logs its answer. A failing checker is logged and gives
     * Optional.empty(), so one failure does not end the other checks.
     */
    @SuppressWarnings("unchecked")
    public Single<Optional<Boolean>> wrapSRx(EmulatorChecker checker, Scheduler scheduler) {
        // fromCallable defers the check until subscription. The consumers log the answer or the
        // failure, and onErrorReturnItem turns a failure into an empty Optional.
        return Single.fromCallable(checker::isEmulator)
                .subscribeOn(scheduler)
                .doOnSuccess(new EmulatorCheckConsumer(checker, 1))
                .doOnError(new EmulatorCheckConsumer(checker, 0))
                .map(Optional::of)
                .onErrorReturnItem(Optional.empty());
    }

    /** Stored result of the emulator check, by name; the order matters to its readers. */
    public enum EmulatorState {
        /**
         * Stored by name, so renaming a constant changes what is written and read.
         */
        EMULATOR,
        NOT_EMULATOR,
        UNKNOWN
    }
}
