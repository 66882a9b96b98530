package address;

import cc.ObservableProperty;
import cc.ViewModelFactory;

import app.views.DetailPresenter;

public class AddressFormModel extends DetailPresenter<AddressFormView> {

  public ObservableProperty<AddressFormView, AddressFormView>.ValueField nameField;
  public ObservableProperty<AddressFormView, AddressFormView>.ValueField entranceField;
  public ObservableProperty<AddressFormView, AddressFormView>.PropertyGroup addressField;
  public ObservableProperty<AddressFormView, AddressFormView>.PropertyGroup saveToggle;

  public AddressFormModel(ViewModelFactory<AddressFormView> factory) {
    super(factory);
    // The address and save entries are property groups, unlike the name and entrance, which are
    // text fields.
    addressField = new PropertyGroup(ij.ButtonId.ADDRESS);
    entranceField = addTextField(ij.EntranceFieldId.INSTANCE);
    nameField = addTextField(ij.NameFieldId.INSTANCE);
    saveToggle = new PropertyGroup(ij.ButtonId.SAVE);

    // Entrance text is limited to 0–16 characters of any kind; an empty entrance is valid.
    entranceField.pattern.set("^.{0,16}$");
  }
}
