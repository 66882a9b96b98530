package app.registration.handlers;

import app.registration.terms.RegistrationTermsPresenter;
import app.registration.terms.TermsFieldBindings;

import io.reactivex.functions.Consumer;

/**
 * Runs on each click on the country code of the sign-in screen, before the click becomes a region
 * choice: the number's inline error no longer applies once another country is being picked.
 */
public final class PhoneClickConsumer implements Consumer<Object> {
    public final RegistrationTermsPresenter presenter;

    public PhoneClickConsumer(RegistrationTermsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter's view model is cast to TermsFieldBindings, so any other view model throws.
     * The inline error is cleared to null.
     */
    @Override
    public void accept(Object click) {
        ((TermsFieldBindings) presenter.viewModel).nationalNumber.error.set(null);
    }
}
