package referral;

/**
 * The referral screen's view parts. Each method returns the widget that one property of the screen
 * drives.
 */
public interface ReferralState {
    contract.AddressLinePresenter bonus();

    /**
     * A CollapseAnimatorView, so loading is only shown or hidden.
     */
    contract.CollapseAnimatorView loading();

    contract.AddressLinePresenter code();
}
