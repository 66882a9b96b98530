package z3;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Loads the actions that the user may take, as one string; none are stored here, so it gives an
 * empty one.
 */
public final class CanDoActionsRepositoryFactory implements SingleOnSubscribe<String> {
    public static final CanDoActionsRepositoryFactory INSTANCE = new CanDoActionsRepositoryFactory();

    private CanDoActionsRepositoryFactory() {
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        // Always succeeds at once with an empty string and never errors.
        emitter.onSuccess("");
    }
}
