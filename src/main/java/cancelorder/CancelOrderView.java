package cancelorder;

import contract.AddressLinePresenter;
import contract.ReasonsListContract;

/**
 * The cancel order screen's widgets: its title, the reasons to pick from, and the mail app for a
 * reason that asks the user to write.
 */
public interface CancelOrderView {
    /**
     * The binder casts this list's rows to ReasonItemHolder.
     */
    ReasonsListContract reasons();

    AddressLinePresenter title();

    /**
     * Opens a new email to the address with the subject and body.
     */
    void sendEmail(String email, String subject, String body);

    /**
     * A reason's row.
     */
    interface ReasonItemHolder {
        AddressLinePresenter text();
    }
}
