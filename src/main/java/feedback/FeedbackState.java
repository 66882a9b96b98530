package feedback;

/**
 * The feedback screen's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface FeedbackState {
    /**
     * The progress widget that the sending property drives.
     */
    contract.CollapseAnimatorView sending();

    contract.EditTextContract message();
}
