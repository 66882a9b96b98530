/*
 * Each visibility value given to accept is wrapped in a keyboard-visibility command, carried
 * inside a custom screen command, and posted through the owning presenter.
 */
package app.delivery;

import aj.PersonalInfoCommand;

import io.reactivex.functions.Consumer;

import ya.ScreenCommand;

/**
 * Hands the personal-info presenter's throttled keyboard visibility (kind 0) to its screen.
 */
public final class ReferralConsumer implements Consumer<Boolean> {
    public final ReferralPresenter owner;
    public final int kind;

    public ReferralConsumer(ReferralPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean visible) {
        // The value is passed through unchanged, with no check, so a null Boolean would be posted
        // as it is.
        owner.post(new ScreenCommand(ScreenCommand.Type.CUSTOM,
                new PersonalInfoCommand(PersonalInfoCommand.Type.SET_KEYBOARD_VISIBLE, visible)));
    }
}
