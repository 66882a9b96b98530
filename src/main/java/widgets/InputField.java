package widgets;

import contract.AddressLinePresenter;

/**
 * A text field that can also show that its value was checked.
 */
public interface InputField extends AddressLinePresenter {

    /** How the field looks: as usual or as checked. */
    enum Status {
        NORMAL,
        SUCCESS
    }

    /**
     * SUCCESS shows the value as checked; NORMAL brings back the usual look.
     */
    void setStatus(Status status);
}
