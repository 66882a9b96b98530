package checkers;

/**
 * One way of telling whether the app runs on an emulator. EmulatorDetector runs the checkers and
 * the first that answers true decides.
 */
public interface EmulatorChecker {

    /** True when this checker finds signs of an emulator. May throw when it can't look. */
    boolean isEmulator() throws Exception;
}
