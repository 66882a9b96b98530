package analytics;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Optional;

/**
 * Mapping functions of the emulator check stream.
 */
public final class StreamMappers {

    /** Each checker's Single as it is, for flatMapSingle: the checks run at the same time. */
    public static final Function<SingleSource<Optional<Boolean>>, SingleSource<Optional<Boolean>>> checkerMapper =
            check -> check;

    /** The overall answer: TRUE only when a checker found an emulator. */
    public static final Function<Boolean, Boolean> resultMapper = Boolean.TRUE::equals;

    /**
     * Never created. resultMapper gives false for both false and null.
     */
    private StreamMappers() {
    }
}
