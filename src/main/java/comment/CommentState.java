package comment;

/**
 * The driver-comment screen's view parts. Each method returns the widget that one property of the
 * screen drives.
 */
public interface CommentState {
    contract.AddressLinePresenter hint();

    /**
     * The editable field that the comment text is shown in.
     */
    contract.EditTextContract text();
}
