package address;

import aj.AddressFormEvent;

import bj.AddressFormAction;

import cc.StateFactory;

import app.views.BaseFlow;
import app.views.ResolverSupplier;

import fc.Event;
import fc.EventSource;

import io.reactivex.q_2;

import jb.ActionSettings;

import pc.ObservableBuilder;

public class AddressFormPresenter extends BaseFlow {

  /**
   * Listeners are registered here, after super() has created the model through createModel().
   */
  public AddressFormPresenter(EventSource source) {
    super(source);
    ((AddressFormModel) model).header.content.set(icons.get("CROSS"));
    ((AddressFormModel) model).footer.content.listen(new AddressFormListener(this, 0));
    ((AddressFormModel) model).nameField.changes.listen(new AddressFormListener(this, 1));
    ((AddressFormModel) model).entranceField.changes.listen(new AddressFormListener(this, 2));
    ((AddressFormModel) model).saveToggle.content.listen(new AddressFormListener(this, 3));
  }

  @Override public void handle(Event event) {
    AddressFormEvent action = (AddressFormEvent) event;
    // The branches follow the ordinal of the event type, so reordering the enum constants changes
    // which branch runs.
    switch (((AddressFormEvent.Type) action.type).ordinal()) {
      case 1:
        // The resolver listener is attached again each time this event arrives, so repeated events
        // each add one more listener.
        AddressFormEvent.AddressData properties = (AddressFormEvent.AddressData) action.payload;
        ((AddressFormModel) model).addressField.content.listen(new ResolverSupplier(this, properties));
        ((AddressFormModel) model).nameField.text.set(properties.name);
        ((AddressFormModel) model).entranceField.text.set(properties.entrance);
        break;
      case 0:
        ((AddressFormModel) model).footer.setVisible((Boolean) action.payload);
        break;
      // This is the last case, so it needs no break; any other ordinal is ignored.
      case 2:
        ((AddressFormModel) model).saveToggle.setEnabled((Boolean) action.payload);
    }
  }

  @Override public q_2<AddressFormAction> actions() {
    // Each click source or text field is mapped to one action type, so every control emits exactly
    // one kind of action.
    ObservableBuilder.ObservableBuilderStep builder = new ObservableBuilder.ObservableBuilderStep<>(ActionSettings.DEFAULT);
    builder.addClicks(((AddressFormModel) model).header.clicks(), AddressFormAction.Type.EXIT);
    builder.addClicks(((AddressFormModel) model).footer.clicks(), AddressFormAction.Type.DELETE);
    builder.addClicks(((AddressFormModel) model).addressField.clicks(), AddressFormAction.Type.EDIT_ADDRESS);
    builder.addText(((AddressFormModel) model).entranceField, AddressFormAction.Type.CHANGE_ENTRANCE);
    builder.addText(((AddressFormModel) model).nameField, AddressFormAction.Type.CHANGE_NAME);
    builder.addClicks(((AddressFormModel) model).saveToggle.clicks(), AddressFormAction.Type.SAVE);
    return builder.build();
  }

  @Override public StateFactory createModel() {
    return new AddressFormModel(this);
  }
}
