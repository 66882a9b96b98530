/*
 * Drives the address form. The base flow builds an AddressFormModel through createViewModel, and
 * the constructor sets the header icon and binds label suppliers. handleEvent pushes incoming
 * address data and footer or save flags into the model. userActions turns the model's clicks and
 * text streams into typed AddressFormAction values. Every member access casts viewModel to
 * AddressFormModel, so all of it depends on createViewModel returning that type.
 */
package address;

import aj.AddressFormEvent;

import bj.AddressFormAction;

import observable.StateFactory;

import app.views.BaseFlow;
import app.views.ResolverSupplier;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import jb.ActionSettings;

import observables.ObservableBuilder;

public class AddressFormPresenter extends BaseFlow {

  /**
   * Text suppliers are bound here, after super() has created the model through createViewModel().
   */
  public AddressFormPresenter(EventSource source) {
    super(source);
    ((AddressFormModel) viewModel).header.value.set(icons.findIcon("CROSS"));
    ((AddressFormModel) viewModel).footer.label.bind(new AddressFormListener(this, 0));
    ((AddressFormModel) viewModel).nameField.label.bind(new AddressFormListener(this, 1));
    ((AddressFormModel) viewModel).entranceField.label.bind(new AddressFormListener(this, 2));
    ((AddressFormModel) viewModel).saveToggle.label.bind(new AddressFormListener(this, 3));
  }

  @Override public void handleEvent(Event event) {
    AddressFormEvent action = (AddressFormEvent) event;
    // Dispatch goes by enum ordinal rather than constant name, so reordering the
    // AddressFormEvent.Type constants changes which branch runs. Ordinals other than 0, 1 and 2
    // fall through with no effect.
    switch (((AddressFormEvent.Type) action.type).ordinal()) {
      case 1:
        // The address text is bound again each time this event arrives, replacing the supplier of
        // the previous address.
        AddressFormEvent.AddressData properties = (AddressFormEvent.AddressData) action.payload;
        ((AddressFormModel) viewModel).addressField.label.bind(new ResolverSupplier(this, properties));
        ((AddressFormModel) viewModel).nameField.value.set(properties.name);
        ((AddressFormModel) viewModel).entranceField.value.set(properties.entrance);
        break;
      case 0:
        ((AddressFormModel) viewModel).footer.setVisible((Boolean) action.payload);
        break;
      case 2:
        ((AddressFormModel) viewModel).saveToggle.setEnabled((Boolean) action.payload);
    }
  }

  @Override public Observable<AddressFormAction> userActions() {
    // Each addMapped pairs one model stream with the action type it stands for, and build returns
    // all six as the single observable of user actions.
    ObservableBuilder.Builder builder = new ObservableBuilder.Builder<>(ActionSettings.DEFAULT);
    builder.addMapped(((AddressFormModel) viewModel).header.clicks(), AddressFormAction.Type.EXIT);
    builder.addMapped(((AddressFormModel) viewModel).footer.clicks(), AddressFormAction.Type.DELETE);
    builder.addMapped(((AddressFormModel) viewModel).addressField.clicks(), AddressFormAction.Type.EDIT_ADDRESS);
    // The two text fields contribute their value streams instead of clicks, so CHANGE_ENTRANCE and
    // CHANGE_NAME follow each emission of the field's stream.
    builder.addMapped(((AddressFormModel) viewModel).entranceField.stream(), AddressFormAction.Type.CHANGE_ENTRANCE);
    builder.addMapped(((AddressFormModel) viewModel).nameField.stream(), AddressFormAction.Type.CHANGE_NAME);
    builder.addMapped(((AddressFormModel) viewModel).saveToggle.clicks(), AddressFormAction.Type.SAVE);
    return builder.build();
  }

  @Override public StateFactory createViewModel() {
    // The returned model becomes viewModel, the field that every cast in this class reads.
    return new AddressFormModel(this);
  }
}
