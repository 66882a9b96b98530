package verification;

import contract.EditTextContract;

/**
 * A screen that asks for a verification code.
 */
public interface VerificationView {
    /**
     * The input that holds the code the user types in.
     */
    EditTextContract getCodeView();
}
