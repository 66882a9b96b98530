/*
 * Posts referral-screen updates through a ReferralPresenter, choosing by case index. Index 0 shows
 * or hides progress from a Boolean, 1 sets loading when a subscription starts, and any other index
 * shows the referral code success result.
 */
package app.delivery;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ViewEventConsumer implements Consumer {
  public final int caseIndex;

  public final ReferralPresenter owner;

  public ViewEventConsumer(ReferralPresenter o, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = o;
  }

  @Override
  public final void accept(Object o) {
    // Every branch that posts uses the CUSTOM command kind.
    ya.ScreenCommand.Type kind = ya.ScreenCommand.Type.CUSTOM;
    switch (caseIndex) {
      case 0: {
        app.presenter.BasePresenter<?> owner = this.owner;
        Boolean progress = (Boolean) o;
        owner.post(new ya.ScreenCommand(
          kind,
          new aj.PersonalInfoCommand(aj.PersonalInfoCommand.Type.SHOW_PROGRESS, progress)
        ));
        break;
      }
      case 1: {
        ReferralPresenter owner = this.owner;
        Disposable disposable = (Disposable) o;
        // The Disposable itself is ignored; only the start of the subscription matters.
        owner.setLoading(true);
        break;
      }
      default: {
        app.presenter.BasePresenter<?> owner = this.owner;
        orders.ReferralResult result = (orders.ReferralResult) o;
        owner.post(new ya.ScreenCommand(
          kind,
          new aj.PersonalInfoCommand(aj.PersonalInfoCommand.Type.SHOW_REFERRAL_CODE_SUCCESS, result)
        ));
        break;
      }
    }
  }
}
