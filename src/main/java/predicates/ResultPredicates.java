package predicates;

import io.reactivex.functions.Predicate;

import java.util.Optional;

/**
 * Predicates of the emulator check stream.
 */
public final class ResultPredicates {

    /** A checker's answer that says "emulator". */
    public static final Predicate<Optional<Boolean>> matches = answer -> answer.isPresent() && Boolean.TRUE.equals(answer.get());

    /**
     * Only a holder of predicates. An empty answer or FALSE is no match.
     */
    private ResultPredicates() {
    }
}
