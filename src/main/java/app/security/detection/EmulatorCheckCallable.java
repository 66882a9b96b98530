package app.security.detection;

import analytics.StreamMappers;

import android.content.Context;
import android.content.SharedPreferences;

import checkers.BackgroundEmulatorChecker;
import checkers.ContextEmulatorChecker;
import checkers.DeviceEmulatorChecker;
import checkers.StaticEmulatorChecker;

import collections.ListBuilder;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.e0_2;
import io.reactivex.internal.operators.observable.x0_2;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.u_2;

import j$.util.Optional;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import predicates.ResultFunctions;
import predicates.ResultPredicates;

import root.RootDetector;

import rootcheck.RootScanner;

/**
 * Runs a detection check and persists its result. Mode 0 runs the emulator checks and any other
 * mode runs the root check. Both time out to an empty result.
 */
public final class EmulatorCheckCallable implements Callable {
    public final int mode;
    public final Context context;
    public final long timeoutMillis;
    public final SharedPreferences preferences;

    public EmulatorCheckCallable(Context appContext, long timeout, SharedPreferences sharedPreferences, int i) {
        this.mode = i;
        this.context = appContext;
        this.timeoutMillis = timeout;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                Context appContext = this.context;
                long timeout = this.timeoutMillis;
                SharedPreferences sharedPreferences = this.preferences;
                u_2[] checks = new u_2[4];
                EmulatorDetector detector = EmulatorDetector.INSTANCE;
                StaticEmulatorChecker staticChecker = new StaticEmulatorChecker();
                Scheduler scheduler = EmulatorDetector.checkScheduler;
                // The background checker runs on Schedulers.b, while the others share the
                // detector's check scheduler.
                checks[0] = detector.wrapSRx(staticChecker, scheduler);
                checks[1] = detector.wrapSRx(new BackgroundEmulatorChecker(appContext), Schedulers.b);
                checks[2] = detector.wrapSRx(new ContextEmulatorChecker(appContext), scheduler);
                checks[3] = detector.wrapSRx(new DeviceEmulatorChecker(appContext), scheduler);
                List checkList = ListBuilder.fromArray(checks);
                // On timeout this empty Maybe replaces the result, and subscribing to it logs the
                // skip, so nothing is written for that run.
                Maybe fallback = Maybe.empty().doOnSubscribe(new TimeoutSkipLogger(sharedPreferences, timeout, 0));
                Observable results = RxJavaPlugins.onAssembly(new ObservableFromIterable<>(checkList)).v(StreamMappers.checkerMapper);
                Observable filtered = RxJavaPlugins.onAssembly(new x0_2<>(results, ResultPredicates.matches));
                // If no checker matches, the default Optional.of(FALSE) applies, so finishing
                // without a hit reports FALSE rather than empty.
                return RxJavaPlugins.onAssembly(new e0_2<>(filtered)).d(Optional.of(Boolean.FALSE)).m(ResultFunctions.unwrap)
                        .s(StreamMappers.resultMapper).timeout(timeout, TimeUnit.MILLISECONDS, fallback)
                        .j(new PreferencesWriter(sharedPreferences, 0));
            }
            default: {
                Context appContext = this.context;
                long timeout = this.timeoutMillis;
                SharedPreferences sharedPreferences = this.preferences;
                RootDetector rootDetector = RootDetector.INSTANCE;
                Maybe fallback = Maybe.empty().doOnSubscribe(new TimeoutSkipLogger(sharedPreferences, timeout, 1));
                Maybe rootResult;
                try {
                    // The scan runs immediately, when call() builds the Maybe. The timeout
                    // therefore does not limit the scan itself, only the already-built Maybe.
                    rootResult = Maybe.just(new RootScanner(appContext).isRooted());
                } catch (Exception e) {
                    RootDetector.logger.warn(e, "Error while check root on device: " + e.getMessage());
                    // A scan exception yields an empty result, so nothing is written to
                    // preferences.
                    rootResult = Maybe.empty();
                }
                return rootResult.timeout(timeout, TimeUnit.MILLISECONDS, fallback).j(new PreferencesWriter(sharedPreferences, 1));
            }
        }
    }
}
