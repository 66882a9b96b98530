package inputs;

import android.app.Activity;
import android.text.InputType;

import widgets.EditTextView;

/**
 * The field where the user types an amount of money of their own, as a decimal number.
 */
public class CustomAmountEditText extends EditTextView {
    public CustomAmountEditText(Activity activity, int id) {
        super(activity, id);
        // Digits and a decimal point without the signed flag, so no minus sign can be typed.
        view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
