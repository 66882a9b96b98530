/*
 * Maps a value to the next Maybe in a pipeline, with the mode choosing one of three roles. Modes 0
 * and 1 take an Optional stored state for emulator or root: a present state maps to TRUE, FALSE or
 * empty by its ordinal, and an absent one starts a fresh check through EmulatorCheckCallable with
 * the same mode. Mode 2, set only by the RouteCalculator constructor, takes a Throwable, logs it
 * and calculates the route through the calculator's fallback service. Fields are held as Object
 * and cast back for each mode.
 */
package app.security.detection;

import android.content.Context;
import android.content.SharedPreferences;

import errors.UnmatchedBranchException;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeDefer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;

import java.util.List;

import root.RootDetector;

import routing.RouteCalculator;

public final class EmulatorStateMapper implements Function {
    public final int mode;
    public final Object context;
    public final Object preferences;
    public final long timeoutMillis;

    /**
     * Only 0 and 1 suit this constructor: any other value reaches the default branch, which casts
     * the fields to RouteCalculator and List.
     */
    public EmulatorStateMapper(Context appContext, SharedPreferences sharedPreferences, long timeout, int i) {
        this.mode = i;
        this.context = appContext;
        this.preferences = sharedPreferences;
        this.timeoutMillis = timeout;
    }

    public EmulatorStateMapper(RouteCalculator routeCalculator, List list, long timeout) {
        this.mode = 2;
        this.context = routeCalculator;
        this.preferences = list;
        this.timeoutMillis = timeout;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0: {
                Context appContext = (Context) this.context;
                SharedPreferences sharedPreferences = (SharedPreferences) this.preferences;
                long timeout = this.timeoutMillis;
                Optional optional = (Optional) obj;
                // Ordinal 0 gives TRUE, 1 gives FALSE and 2 an empty Maybe, which starts no new
                // check; any other ordinal throws UnmatchedBranchException. These results follow
                // the enum's declaration order.
                if (optional.isPresent()) {
                    int ordinal = ((EmulatorDetector.EmulatorState) optional.get()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                return Maybe.empty();
                            }
                            throw new UnmatchedBranchException();
                        }
                        return Maybe.just(Boolean.FALSE);
                    }
                    return Maybe.just(Boolean.TRUE);
                }
                // MaybeDefer calls the callable on each subscription, so the checks run only once
                // subscribed, and again on every later subscription.
                EmulatorCheckCallable emulatorCheckCallable = new EmulatorCheckCallable(appContext, timeout, sharedPreferences, 0);
                return RxJavaPlugins.onAssembly(new MaybeDefer<>(emulatorCheckCallable));
            }
            case 1: {
                Context appContext = (Context) this.context;
                SharedPreferences sharedPreferences = (SharedPreferences) this.preferences;
                long timeout = this.timeoutMillis;
                Optional optional = (Optional) obj;
                RootDetector rootDetector = RootDetector.INSTANCE;
                if (optional.isPresent()) {
                    int ordinal = ((RootDetector.RootedState) optional.get()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                return Maybe.empty();
                            }
                            throw new UnmatchedBranchException();
                        }
                        return Maybe.just(Boolean.FALSE);
                    }
                    return Maybe.just(Boolean.TRUE);
                }
                // Mode 1 passes 1, which selects the root scan branch of EmulatorCheckCallable.
                EmulatorCheckCallable emulatorCheckCallable = new EmulatorCheckCallable(appContext, timeout, sharedPreferences, 1);
                return RxJavaPlugins.onAssembly(new MaybeDefer<>(emulatorCheckCallable));
            }
            default: {
                RouteCalculator routeCalculator = (RouteCalculator) this.context;
                List list = (List) this.preferences;
                long timeout = this.timeoutMillis;
                // In mode 2 the input is the error being handled; it is logged and replaced by the
                // fallback service's result for the same list and timeout.
                Throwable throwable = (Throwable) obj;
                routeCalculator.logger.warn(throwable, "Error calculating route via platform route service.");
                return routeCalculator.fallbackService.calculate(list, timeout);
            }
        }
    }
}
