package contracts;

import contract.AddressLinePresenter;

/**
 * An address card of a screen: shows an address (a stop's place) and reacts to taps.
 */
public interface AddressContract extends AddressLinePresenter {
    /**
     * Each tap on the address card runs the action given here.
     */
    void setClickAction(Runnable action);
}
