package topup;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.ImageContract;

/**
 * The top-up status screen as its binder sees it: the status image, a main and a secondary text,
 * and the done button.
 */
public interface StatusView {
    /**
     * The binder fills these four parts; none is created here.
     */
    ImageContract getStatusImage();

    AddressLinePresenter getMainText();

    AddressLinePresenter getSecondaryText();

    ButtonContract getDoneButton();
}
