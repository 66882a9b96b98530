package support;

/**
 * The help screen of an order: whether the order can still be cancelled.
 */
public class HelpViewModel {
    public final boolean canCancel;

    /**
     * Fixed when made; a change in whether the order can be cancelled needs a new model.
     */
    public HelpViewModel(boolean canCancel) {
        this.canCancel = canCancel;
    }
}
