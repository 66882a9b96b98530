/*
 * View model for an address form, built on the factory passed to the parent presenter. It adds two
 * text fields, one for a name and one for an entrance, and two property groups keyed by the
 * ADDRESS and SAVE button ids.
 */
package address;

import observable.ObservableProperty;
import observable.ViewModelFactory;

import app.views.DetailPresenter;

public class AddressFormModel extends DetailPresenter<AddressView> {

  public ObservableProperty<AddressView, AddressView>.ValueField nameField;
  public ObservableProperty<AddressView, AddressView>.ValueField entranceField;
  public ObservableProperty<AddressView, AddressView>.PropertyGroup addressField;
  public ObservableProperty<AddressView, AddressView>.PropertyGroup saveToggle;

  public AddressFormModel(ViewModelFactory<AddressView> factory) {
    super(factory);
    addressField = new PropertyGroup(ij.ButtonId.ADDRESS);
    entranceField = addTextField(ij.EntranceFieldId.INSTANCE);
    nameField = addTextField(ij.NameFieldId.INSTANCE);
    saveToggle = new PropertyGroup(ij.ButtonId.SAVE);

    // The pattern accepts 0 to 16 characters, and since '.' matches no line terminator, an
    // entrance containing one fails it.
    entranceField.pattern.set("^.{0,16}$");
  }
}
