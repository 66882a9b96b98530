package app.order2;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Combines the home screen's states.
 */
public final class CombineFunctions {

    /**
     * The side menu is brought up to date when it changed and no flow runs.
     */
    public static final BiFunction<Boolean, Boolean, Boolean> MENU_STATE = (menuChanged, flowRunning) -> menuChanged && !flowRunning;

    /**
     * The ready destinations are offered unless the order settings allow the pickup alone.
     */
    public static final BiFunction<Integer, List<?>, List<?>> POLICY_STATE =
            (maxPoints, dropoffs) -> maxPoints == 1 ? Collections.emptyList() : dropoffs;

    /**
     * Only holds the combiners. For POLICY_STATE, a maxPoints of 1 gives an empty list; any other
     * value passes the dropoffs through.
     */
    private CombineFunctions() {
    }
}
