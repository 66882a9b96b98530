/*
 * Builds, on each call, the Maybe<Boolean> that runs a device check and records its result. Mode 0
 * runs four emulator checks and any other mode runs the root scan. EmulatorStateMapper wraps it in
 * MaybeDefer when no stored state exists, so a fresh pipeline is built for each subscription. Both
 * pipelines are limited by timeoutMillis, fall back to an empty Maybe that runs TimeoutSkipLogger
 * on subscribe, and hand a success to PreferencesWriter with the same mode code. An empty result,
 * from a timeout or a failed scan, writes nothing.
 */
package app.security.detection;

import analytics.StreamMappers;

import android.content.Context;
import android.content.SharedPreferences;

import checkers.BackgroundEmulatorChecker;
import checkers.ContextEmulatorChecker;
import checkers.DeviceEmulatorChecker;
import checkers.StaticEmulatorChecker;

import java.util.Arrays;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import predicates.ResultFunctions;
import predicates.ResultPredicates;

import root.RootDetector;

import rootcheck.RootScanner;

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
                // Four checks: the static checker and three checkers built from the application
                // context.
                Single[] checks = new Single[4];
                EmulatorDetector detector = EmulatorDetector.INSTANCE;
                StaticEmulatorChecker staticChecker = new StaticEmulatorChecker();
                Scheduler scheduler = EmulatorDetector.checkScheduler;
                // The background checker runs on Schedulers.computation(), while the others share the
                // detector's check scheduler.
                checks[0] = detector.wrapSRx(staticChecker, scheduler);
                checks[1] = detector.wrapSRx(new BackgroundEmulatorChecker(appContext), Schedulers.computation());
                checks[2] = detector.wrapSRx(new ContextEmulatorChecker(appContext), scheduler);
                checks[3] = detector.wrapSRx(new DeviceEmulatorChecker(appContext), scheduler);
                List checkList = Arrays.asList(checks);
                Maybe fallback = Maybe.empty().doOnSubscribe(new TimeoutSkipLogger(sharedPreferences, timeout, 0));
                // flatMapSingle subscribes to all four checks at once, so their results arrive in
                // completion order, not in array order.
                Observable results = RxJavaPlugins.onAssembly(new ObservableFromIterable<>(checkList)).flatMapSingle(StreamMappers.checkerMapper);
                // Only results passing ResultPredicates.matches count. firstElement takes the
                // first of them and disposes the checks still running.
                Observable filtered = results.filter(ResultPredicates.matches);
                // If no check matches, the default Optional.of(FALSE) is used, so finishing every
                // check without a match yields false rather than empty. The timeout covers the
                // whole merge; when it fires, the fallback runs TimeoutSkipLogger and completes
                // empty, so doOnSuccess is skipped.
                return filtered.firstElement().defaultIfEmpty(Optional.of(Boolean.FALSE)).map(ResultFunctions.unwrap)
                        .map(StreamMappers.resultMapper).timeout(timeout, TimeUnit.MILLISECONDS, fallback)
                        .doOnSuccess(new PreferencesWriter(sharedPreferences, 0));
            }
            default: {
                Context appContext = this.context;
                long timeout = this.timeoutMillis;
                SharedPreferences sharedPreferences = this.preferences;
                RootDetector rootDetector = RootDetector.INSTANCE;
                Maybe fallback = Maybe.empty().doOnSubscribe(new TimeoutSkipLogger(sharedPreferences, timeout, 1));
                Maybe rootResult = Maybe.defer(() -> {
                try {
                    // The scan runs when the Maybe is subscribed, on the io scheduler, so the
                    // timeout below limits the scan itself.
                    return Maybe.just(new RootScanner(appContext).isRooted());
                } catch (Exception e) {
                    // A thrown exception is logged and turned into an empty Maybe, the same
                    // outcome as a timeout, so no value is stored.
                    RootDetector.logger.warn(e, "Error while check root on device: " + e.getMessage());
                    return Maybe.<Boolean>empty();
                }
                }).subscribeOn(Schedulers.io());
                return rootResult.timeout(timeout, TimeUnit.MILLISECONDS, fallback).doOnSuccess(new PreferencesWriter(sharedPreferences, 1));
            }
        }
    }
}
