package rating;

/**
 * The trip-rating screen's view parts. Each method returns the widget that one property of the
 * screen drives.
 */
public interface RatingState {
    contract.EditTextContract comment();

    /**
     * A CollapseAnimatorView, so loading is only shown or hidden.
     */
    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter stars();
}
