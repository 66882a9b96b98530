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

    /**
     * The places found for a typed text, as hint rows.
     */
    public static final Function<java.util.List<domain.PlaceSuggestion>, java.util.List<hintmodel.HintItem>> HINT_RESULT =
            places -> {
                // One hint row per place, in the places' order; an empty input gives an empty
                // list.
                java.util.List<hintmodel.HintItem> items = new java.util.ArrayList<>();
                for (domain.PlaceSuggestion place : places) {
                    items.add(new hintmodel.HintItem(place));
                }
                return items;
            };
}
