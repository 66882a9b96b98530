package fj;

import contract.ButtonContract;
import contract.EditTextContract;

/**
 * The add promo screen's widgets: the promo code field and the activate button.
 */
public interface AddPromoView {
    /**
     * The field the promo code is typed into before activating it.
     */
    EditTextContract getPromoCodeField();

    ButtonContract getActivateButton();
}
