/*
 * Presents the registration terms screen, where the user enters a phone number, ticks the terms
 * box and asks for a code. The constructor sets the starting state of the TermsFieldBindings
 * fields and binds their texts to ServiceSupplier instances. handleEvent writes incoming
 * TermsAction results back into those fields, and userActions merges the fields' event streams
 * into one TermsEvent stream. Every method casts viewModel to TermsFieldBindings, so
 * createViewModel must keep returning that type.
 */
package app.registration.terms;

import db.DialogButtonSupplier;
import app.dialog.DialogModel;
import app.dialog.buttons.DialogButton;
import events.Event;
import events.EventSource;
import observable.ObservableProperty;
import observables.ObservableBuilder;
import app.flow.StepEventFunction;
import app.delivery.ActionMapper;
import profile.ProfileMappers;
import app.phone.PhoneNumber;
import app.registration.actions.TermsAction;
import app.registration.events.TermsEvent;
import app.registration.handlers.PhoneClickConsumer;
import app.registration.mappers.NationalNumberFunction;
import framework.LayoutDirectional;
import eb.Renderable;
import app.validation.ValidationError;
import observable.StateFactory;
import app.views.BaseFlow;
import strings.ScreenStrings;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class RegistrationTermsPresenter extends BaseFlow {
  public RegistrationTermsPresenter(EventSource eventSource) {
    super(eventSource);
    TermsFieldBindings viewModel = (TermsFieldBindings) this.viewModel;
    // The acceptance indicator starts hidden and changes only when handleEvent receives an
    // acceptance result.
    viewModel.termsAccepted.setVisible(Boolean.valueOf(false));
    TermsFieldBindings viewModel1 = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property valueField = viewModel1.nationalNumber;
    ServiceSupplier serviceSupplier = new ServiceSupplier(this, 0);
    // The label is bound to a supplier that reads the screen's strings through strings(), rather
    // than being set to a fixed text.
    valueField.label.bind(serviceSupplier);
    TermsFieldBindings viewModel2 = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property textField = viewModel2.requestCode;
    ServiceSupplier serviceSupplier2 = new ServiceSupplier(this, 1);
    textField.value.bind(serviceSupplier2);
    TermsFieldBindings viewModel3 = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property textField2 = viewModel3.termsAgreement;
    // The agreement toggle starts unticked.
    Boolean bool = Boolean.valueOf(false);
    textField2.value.set(bool);
    TermsFieldBindings viewModel4 = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property textField3 = viewModel4.showTerms;
    ServiceSupplier serviceSupplier3 = new ServiceSupplier(this, 2);
    textField3.value.bind(serviceSupplier3);
    TermsFieldBindings viewModel5 = (TermsFieldBindings) this.viewModel;
    // The company info entry starts hidden.
    viewModel5.showCompanyInfo.setVisible(Boolean.valueOf(false));
  }

  @Override
  public void handleEvent(Event action) {
    ObservableProperty.Property obj;
    Event event = (TermsAction) action;
    // Branches on the action type's ordinal. Ordinal 1 applies acceptance, 2 fills the phone
    // fields, 4 shows an error text, 5 sets whether code can be requested, and 6 shows a
    // validation error. Ordinals 0 and 3, and anything above 6, return without changes.
    int ordinal = ((TermsAction.Type) event.type).ordinal();
    boolean booleanValue;
    // Accepting shows the indicator and disables the phone and national number fields. Through obj
    // and booleanValue, applied after the branches, it also disables the agreement toggle. For
    // example, a payload of true gives booleanValue false for all three fields, and false
    // re-enables them.
    if (ordinal == 1) {
      boolean accepted = (Boolean) event.payload;
      TermsFieldBindings viewModel = (TermsFieldBindings) this.viewModel;
      viewModel.termsAccepted.setVisible(accepted);
      TermsFieldBindings viewModel2 = (TermsFieldBindings) this.viewModel;
      ObservableProperty.Property phoneNumber = viewModel2.phoneNumber;
      booleanValue = !accepted;
      phoneNumber.setEnabled(booleanValue);
      TermsFieldBindings viewModel3 = (TermsFieldBindings) this.viewModel;
      viewModel3.nationalNumber.setEnabled(booleanValue);
      TermsFieldBindings viewModel4 = (TermsFieldBindings) this.viewModel;
      obj = viewModel4.termsAgreement;
    } else if (ordinal != 2) {
      if (ordinal != 4) {
        if (ordinal == 5) {
          TermsFieldBindings viewModel5 = (TermsFieldBindings) this.viewModel;
          obj = viewModel5.requestCode;
          // This shares the final setEnabled with the acceptance branch, applying the payload to
          // the request code button.
          booleanValue = (Boolean) event.payload;
        } else if (ordinal == 6) {
          ValidationError validation = (ValidationError) event.payload;
          int i = validation.code;
          // Code 3 marks the national number field with the error message. Every other code opens
          // a dialog instead.
          if (i == 3) {
            TermsFieldBindings viewModel6 = (TermsFieldBindings) this.viewModel;
            ObservableProperty.Property validatedField = viewModel6.nationalNumber;
            ValidationSupplier validationSupplier = new ValidationSupplier(this, validation, 0);
            validatedField.error.bind(validationSupplier);
            return;
          }
          TermsFieldBindings viewModel7 = (TermsFieldBindings) this.viewModel;
          ObservableProperty.DialogProperty dialogField = viewModel7.dialogField;
          DialogButtonSupplier dialogButtonSupplier = DialogButtonSupplier.DEFAULT;
          ServiceSupplier serviceSupplier = new ServiceSupplier(this, 3);
          DialogButton dialogButton = new DialogButton(dialogButtonSupplier,
              new LayoutDirectional.Button(serviceSupplier, LayoutDirectional.ButtonStyle.PRIMARY));
          ValidationSupplier validationSupplier2 = new ValidationSupplier(this, validation, 1);
          ValidationSupplier validationSupplier3 = new ValidationSupplier(this, validation, 2);
          // The dialog's title comes from ValidationSupplier index 1 and its text from index 2.
          // Its one primary button is labelled by ServiceSupplier index 3.
          DialogModel dialogModel = new DialogModel(validationSupplier2, validationSupplier3, dialogButton, null);
          dialogField.visible = true;
          dialogField.dialog.set(dialogModel);
          return;
        } else {
          return;
        }
      } else {
        // When no view is attached, the error text is dropped.
        RegistrationTermsView registrationTermsView = (RegistrationTermsView) viewHolder.view;
        if (registrationTermsView != null) {
          registrationTermsView.showError((String) event.payload);
          return;
        }
        return;
      }
    } else {
      PhoneNumber phone = (PhoneNumber) event.payload;
      TermsFieldBindings viewModel8 = (TermsFieldBindings) this.viewModel;
      ObservableProperty.Property countryCode = viewModel8.countryCode;
      // A null phone clears both the country and the number fields.
      Renderable country = phone != null ? phone.country() : null;
      countryCode.value.set(country);
      ObservableProperty.Property phoneNumber = ((TermsFieldBindings) this.viewModel).phoneNumber;
      String number = phone != null ? phone.number() : null;
      phoneNumber.value.set(number);
      return;
    }
    obj.setEnabled(booleanValue);
  }

  @Override
  public Observable<TermsEvent> userActions() {
    // Each source added below is collected on this builder, and build turns them into the single
    // stream returned at the end.
    ObservableBuilder.Builder mappers =
        new ObservableBuilder.Builder<>(ProfileMappers.EVENT_FACTORY);
    TermsFieldBindings viewModel = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property exitField = viewModel.exitField;
    mappers.addMapped(exitField.events, TermsEvent.Type.EXIT);
    TermsFieldBindings viewModel2 = (TermsFieldBindings) this.viewModel;
    Observable phoneClicks = viewModel2.phoneNumber.events;
    PhoneClickConsumer phoneClickConsumer = new PhoneClickConsumer(this);
    Consumer<Object> emptyConsumer = Functions.emptyConsumer();
    Action emptyAction = Functions.EMPTY_ACTION;
    // Each phone click reaches PhoneClickConsumer as a side effect first, then is mapped by
    // MAP_REGION_ACTION.
    Observable z = phoneClicks.doOnNext(phoneClickConsumer)
        .map(ActionMapper.MAP_REGION_ACTION);
    mappers.sources.add(z);
    TermsFieldBindings viewModel3 = (TermsFieldBindings) this.viewModel;
    mappers.addField(viewModel3.nationalNumber, TermsEvent.Type.NATIONAL_NUMBER_CHANGED,
        new NationalNumberFunction(this));
    TermsFieldBindings viewModel4 = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property toggleField = viewModel4.termsAgreement;
    // Toggle events are mapped through StepEventFunction with the builder and AGREE_WITH_TERMS,
    // then added as their own source.
    Observable agreements = toggleField.events.map(
        new StepEventFunction(mappers, TermsEvent.Type.AGREE_WITH_TERMS, 5));
    mappers.sources.add(agreements);
    TermsFieldBindings viewModel5 = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property showTerms = viewModel5.showTerms;
    mappers.addMapped(showTerms.events, TermsEvent.Type.SHOW_TERMS);
    TermsFieldBindings viewModel6 = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property requestCode = viewModel6.requestCode;
    mappers.addMapped(requestCode.events, TermsEvent.Type.REQUEST_CODE);
    TermsFieldBindings viewModel7 = (TermsFieldBindings) this.viewModel;
    ObservableProperty.Property showCompanyInfo = viewModel7.showCompanyInfo;
    mappers.addMapped(showCompanyInfo.events, TermsEvent.Type.SHOW_COMPANY_INFO);
    return mappers.build();
  }

  @Override
  public StateFactory createViewModel() {
    // Every cast to TermsFieldBindings in this class relies on this return type.
    return new TermsFieldBindings(this);
  }

  /**
   * The screen's texts, from the attached view's resources.
   */
  public ScreenStrings strings() {
    return screenStrings();
  }
}
