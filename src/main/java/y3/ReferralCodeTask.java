package y3;

import aj.PersonalInfoCommand;

import app.delivery.ReferralPresenter;
import app.delivery.ViewEventConsumer;

import core.AppState;

import ya.ScreenCommand;

/**
 * Checks a referral code on the backend for the personal-info presenter: the progress shows while
 * the check runs; an accepted code is kept in the app state and shown as accepted, a refused one
 * is shown as an error.
 */
public final class ReferralCodeTask implements Runnable {
    public final ReferralPresenter owner;
    public final String code;

    public ReferralCodeTask(ReferralPresenter owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        // The subscription joins the owner's disposables. The code is stored in the state before
        // the success consumer runs. Loading ends on success, on error and on dispose.
        owner.disposables.add(owner.referralService.api.checkReferralCode(code)
                .doOnSuccess(result -> ((AppState) owner.getActor()).referralCode = result.code)
                .doOnSubscribe(new ViewEventConsumer(owner, 1))
                .doFinally(() -> owner.setLoading(false))
                .subscribe(new ViewEventConsumer(owner, 2), error -> owner.post(new ScreenCommand(
                        ScreenCommand.Type.CUSTOM,
                        new PersonalInfoCommand(PersonalInfoCommand.Type.SHOW_REFERRAL_CODE_ERROR, error)))));
    }
}
