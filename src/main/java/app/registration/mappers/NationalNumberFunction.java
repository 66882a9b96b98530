package app.registration.mappers;

import app.registration.terms.RegistrationTermsPresenter;

import io.reactivex.functions.Function;

/**
 * Turns the text typed in the sign-in screen's number field into the national number: its digits.
 */
public final class NationalNumberFunction implements Function<Object, Object> {
    public final RegistrationTermsPresenter presenter;

    public NationalNumberFunction(RegistrationTermsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object text) {
        // Keeps only ASCII digits: "+1 (555) 010" gives "1555010", and null gives "".
        return text == null ? "" : text.toString().replaceAll("[^0-9]", "");
    }
}
