package cache;

import app.security.detection.EmulatorDetector;

import java.util.function.Function;

import root.RootDetector;

/**
 * Readers of the states that the device checks store by name.
 */
public final class EnumReaders {
    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for unknown names, which
     * getEnum turns into empty.
     */
    public static final Function<String, EmulatorDetector.EmulatorState> EMULATOR_STATE = EmulatorDetector.EmulatorState::valueOf;
    public static final Function<String, RootDetector.RootedState> ROOTED_STATE = RootDetector.RootedState::valueOf;

    private EnumReaders() {
    }
}
