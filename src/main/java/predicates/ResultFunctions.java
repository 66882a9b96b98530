package predicates;

import io.reactivex.functions.Function;

import java.util.Optional;

/**
 * Functions of the emulator check stream.
 */
public final class ResultFunctions {

    /** The answer inside the Optional; an empty one counts as FALSE. */
    public static final Function<Optional<Boolean>, Boolean> unwrap = answer -> answer.orElse(Boolean.FALSE);

    /**
     * Only a holder of functions, so it is never instantiated.
     */
    private ResultFunctions() {
    }
}
