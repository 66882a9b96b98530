package walletview;

import contract.ButtonContract;
import contract.EditTextContract;

import valuelist.ValueListManagerBase;

/**
 * The top-up by card screen as its binder sees it: the amount chips, the field for an amount of
 * the user's own, and the button that confirms the top-up.
 */
public interface TopUpView {
    /**
     * Rows are amounts as Double; the binder sets this list's binder, click listener and items.
     */
    ValueListManagerBase getAmountList();

    EditTextContract getCustomAmount();

    ButtonContract getConfirmButton();
}
