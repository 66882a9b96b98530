package rx;

import io.reactivex.functions.Function;

import model.RequestStatus;

/**
 * Shared mappers of backend answers.
 */
public final class RxMappers {
    private RxMappers() {
    }

    /**
     * Whether a card was deleted, as a request status.
     */
    public static final Function<Boolean, RequestStatus> CARD_DELETE_RESULT =
            deleted -> Boolean.TRUE.equals(deleted) ? RequestStatus.OK : RequestStatus.ERROR;
}
