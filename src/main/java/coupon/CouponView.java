package coupon;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;

import framework.LayoutDirectional;

/**
 * The wallet top-up by coupon screen as its binder sees it: a title, the code input and the
 * activate button.
 */
public interface CouponView extends LayoutDirectional {
    AddressLinePresenter getTitleText();

    /**
     * The field the user types the coupon code into.
     */
    EditTextContract getCodeInput();

    ButtonContract getActivateButton();
}
