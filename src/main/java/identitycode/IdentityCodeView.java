package identitycode;

import com.google.android.gms.auth.api.phone.SmsRetrieverApi;

import contract.AddressLinePresenter;
import contract.EditTextContract;

/**
 * The SMS code screen as its binder sees it: the message, the phone number the code went to,
 * the code field, and the SMS retrieval client of the screen.
 */
public interface IdentityCodeView {
    SmsRetrieverApi getSmsRetriever();

    /**
     * The message and the identity line are both address lines; identity shows the phone number.
     */
    AddressLinePresenter message();

    AddressLinePresenter identity();

    EditTextContract editText();
}
