/*
 * Action run from OrderPresenter streams. Kind 0 logs the wallet onboarding event and stores the
 * string true under ONBOARDING_WALLET_KEY in the order tracker's preferences. Any other kind posts
 * SHOW_PROGRESS with false.
 */
package app.delivery;

import analytics.Analytics;
import aj.OrderViewAction;
import io.reactivex.functions.Action;

public final class WalletOnboardingAction implements Action {
    public final int kind;
    public final OrderPresenter owner;

	public WalletOnboardingAction(OrderPresenter orderpresenter1, int kind1) {

		super();

		this.kind = kind1;
		this.owner = orderpresenter1;
	}

	@Override
	public final void run() {

		switch (this.kind) {
			case 0:
			{
				OrderPresenter n = owner;

				Analytics.logEvent("Wallet_Onboarding");
				// The flag is stored as text rather than as a boolean, so any reader must compare
				// or parse the string.
				n.orderTracker.preferences.putString("ONBOARDING_WALLET_KEY", String.valueOf(true));

				return;
			}
			default:
				this.owner.post(new OrderViewAction(OrderViewAction.Type.SHOW_PROGRESS, Boolean.FALSE));

				return;
		}
	}
}
