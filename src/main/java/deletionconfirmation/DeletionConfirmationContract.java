package deletionconfirmation;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.TextFieldContract;

/**
 * The screen that confirms the account's deletion with a code, as its binder sees it: the
 * message, the code field and the confirm button.
 */
public interface DeletionConfirmationContract {
    /**
     * The message shown above the code field; the binder fills it with the deletion code text.
     */
    AddressLinePresenter verificationCodeText();

    TextFieldContract verificationCodeField();

    ButtonContract confirmButton();
}
