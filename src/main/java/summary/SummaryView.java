package summary;

import contract.ButtonContract;

/**
 * A summary screen with its confirm button.
 */
public interface SummaryView {
    /**
     * Returned as a ButtonContract, so callers see only the button's contract.
     */
    ButtonContract getConfirmButton();
}
