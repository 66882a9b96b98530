package app.registration.terms;

import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.EditTextContract;
import contract.ImageContract;
import contract.NavigatorContract;
import contract.SwitchContract;
import app.screen.ScreenView;
import framework.LayoutDirectional;
import app.views.HasBottomBar;

/**
 * Screen surface for the registration terms step: the phone inputs, the consent and terms
 * controls, and an error display.
 */
public interface RegistrationTermsView extends LayoutDirectional, ScreenView, HasBottomBar {
  /**
   * Opens the terms and the company information pages.
   */
  NavigatorContract getTermsNavigator();

  ImageContract getCountryField();

  EditTextContract getNationalNumberField();

  /**
   * The exit button, or null when the screen has none.
   */
  ButtonContract getExitEvent();

  ButtonContract getRequestCodeEvent();

  /**
   * The presenter calls this only while the view is attached.
   */
  void showError(String err);

  /**
   * What shows that the terms were accepted, or null when the screen shows nothing more than its
   * ticked box.
   */
  CollapseAnimatorView getAgreementField();

  /**
   * The button that shows the terms and conditions.
   */
  ButtonContract getConsentEvent();

  ButtonContract getCompanyInfoEvent();

  /**
   * The country code; clicking it picks another country.
   */
  ButtonContract getCountryEvent();

  /**
   * The box that the user ticks to accept the terms.
   */
  SwitchContract getTermsCheckbox();
}
