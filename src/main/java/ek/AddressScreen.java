package ek;

import binding.ViewHolder;
import contract.AddressLinePresenter;

/**
 * The row of the address list that shows one typed address.
 */
public interface AddressScreen {

    /** The row's view: its value line. */
    interface View extends ViewHolder {
        /**
         * The line that shows the row's typed address.
         */
        AddressLinePresenter valueField();
    }
}
