/*
 * Supplies one of the terms screen's texts, chosen by index and read from the presenter's strings
 * on every get: 0 gives the national number label, 1 the request code label, 2 the show terms
 * label, and any other index the primary button label.
 */
package app.registration.terms;

import java.util.function.Supplier;

public final class ServiceSupplier implements Supplier {

  public final int index;

  public final RegistrationTermsPresenter presenter;

  @Override
  public final Object get() {
    switch (this.index) {
      case 0:
        return presenter.strings().nationalNumberLabel();
      case 1:
        return presenter.strings().requestCodeLabel();
      case 2:
        return presenter.strings().showTermsLabel();
      default:
        return presenter.strings().primaryButtonLabel();
    }
  }

  public ServiceSupplier(RegistrationTermsPresenter presenter, final int index) {
    this.index = index;
    this.presenter = presenter;
  }
}
