package app.registration.terms;

import app.contracts.ButtonContract;
import app.contracts.CollapseAnimatorView;
import app.contracts.EditTextContract;
import app.contracts.ImageContract;
import app.contracts.NavigatorContract;
import app.screen.ScreenView;
import app.ui.LayoutDirectional;
import app.views.HasBottomBar;

/**
 * Screen surface for the registration terms step: the phone inputs, the consent and terms
 * controls, and an error display.
 */
public interface RegistrationTermsView extends LayoutDirectional, ScreenView, HasBottomBar {
  NavigatorContract getTermsNavigator();

  ImageContract getCountryField();

  EditTextContract getNationalNumberField();

  ButtonContract getExitEvent();

  ButtonContract getTermsEvent();

  /**
   * The presenter calls this only while the view is attached.
   */
  void showError(String err);

  CollapseAnimatorView getAgreementField();

  ButtonContract getConsentEvent();

  ButtonContract getCompanyInfoEvent();

  ButtonContract getCountryEvent();
}
