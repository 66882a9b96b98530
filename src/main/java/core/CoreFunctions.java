package core;

import io.reactivex.functions.BiFunction;

/**
 * Functions that several screens combine streams with.
 */
public final class CoreFunctions {
    /**
     * Not instantiable; it only holds functions. ETA_STATE_MAPPER is true while either input is
     * true.
     */
    private CoreFunctions() {
    }

    /**
     * Whether a pickup point is still being worked out: its pickup times are loading or its ETA is
     * being computed.
     */
    public static final BiFunction<Boolean, Boolean, Boolean> ETA_STATE_MAPPER =
            (timesLoading, etaLoading) -> timesLoading || etaLoading;
}
