/*
 * Supplies a text for one validation error, read from the presenter's resources on each get: index
 * 1 gives the error's title, and any other index gives its message. The terms presenter uses 0 for
 * an inline field error, and 1 and 2 for a dialog's title and body.
 */
package app.registration.terms;

import app.validation.ValidationError;
import app.validation.ValidationMessages;

import java.util.function.Supplier;

public final class ValidationSupplier implements Supplier {

  public final int index;

  public final RegistrationTermsPresenter presenter;

  public final ValidationError validation;

  @Override
  public final Object get() {
    switch (index) {
      case 0:
        RegistrationTermsPresenter presenter = this.presenter;

        return ValidationMessages.message(validation, presenter.resources());
      case 1:
        presenter = this.presenter;

        return ValidationMessages.title(validation, presenter.resources());
      default:
        presenter = this.presenter;

        return ValidationMessages.message(validation, presenter.resources());
    }
  }

  public ValidationSupplier(RegistrationTermsPresenter presenter, ValidationError validation, final int index) {
    this.index = index;
    this.presenter = presenter;
    this.validation = validation;
  }
}
