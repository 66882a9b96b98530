/*
 * Declares the observable fields of the terms screen and ties each one to a view accessor from
 * FieldAccessors or ValueExtractor. The presenter writes these fields to set screen state and
 * collects their event streams as user actions. Each field is assigned once in the constructor,
 * before the presenter can read it.
 */
package app.registration.terms;

import app.fields.FieldAccessors;
import app.repository.ValueExtractor;
import observable.ObservableProperty;
import observable.ViewModelFactory;
import app.views.ViewPresenter;

public class TermsFieldBindings extends ViewPresenter<RegistrationTermsView> {
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.PropertyGroup exitField;
  /**
   * Its visibility follows the latest acceptance result.
   */
  public StateProperty termsAccepted;
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.PropertyGroup phoneNumber;
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.ValueProperty countryCode;
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.InputProperty nationalNumber;
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.ToggleProperty termsAgreement;
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.PropertyGroup showTerms;
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.PropertyGroup requestCode;
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.PropertyGroup showCompanyInfo;
  /** The dialog that shows a refused input. */
  public ObservableProperty<RegistrationTermsView, RegistrationTermsView>.DialogProperty dialogField;

  /**
   * Each field is built with the accessor that picks its part of RegistrationTermsView. The
   * national number field comes from createInput rather than a direct constructor.
   */
  public TermsFieldBindings(ViewModelFactory<RegistrationTermsView> viewModelFactory) {
    super(viewModelFactory);
    exitField = new PropertyGroup(FieldAccessors.EXIT);
    termsAccepted = new StateProperty(FieldAccessors.TERMS_ACCEPTED);
    phoneNumber = new PropertyGroup(ValueExtractor.PHONE_NUMBER);
    countryCode = new ValueProperty(FieldAccessors.COUNTRY);
    nationalNumber = createInput(FieldAccessors.NATIONAL_NUMBER);
    termsAgreement = new ToggleProperty(ValueExtractor.AGREEMENT);
    showTerms = new PropertyGroup(FieldAccessors.TERMS);
    requestCode = new PropertyGroup(FieldAccessors.REQUEST_CODE);
    showCompanyInfo = new PropertyGroup(ValueExtractor.COMPANY_INFO);
    dialogField = new DialogProperty(FieldAccessors.DIALOG);
  }
}
