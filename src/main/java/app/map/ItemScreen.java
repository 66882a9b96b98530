package app.map;

import binding.BaseHolder;
import contract.AddressLinePresenter;
import contract.ImageContract;

/**
 * The view of a map list row.
 */
public interface ItemScreen {

    /** The row's text and icon widgets. */
    interface View extends BaseHolder {
        /**
         * The widget that takes the row's text.
         */
        AddressLinePresenter textField();

        ImageContract iconField();
    }
}
