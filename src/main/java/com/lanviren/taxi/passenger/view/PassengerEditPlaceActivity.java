/*
 * A toolbar screen that implements AddressView by exposing four widgets: the name and entrance
 * text inputs, the address button and the save button. Each widget is wrapped from a view id and
 * built lazily on its first getter call, then cached. onCreate puts the edit_place layout into the
 * toolbar content.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import address.AddressView;
import app.modal.ToolbarActivity;
import com.lanviren.taxi.passenger.R;
import contracts.ButtonContract;
import contract.EditTextContract;
import core.AppComponent;
import core.AppState;
import framework.LayoutDirectional;
import kotlin.Lazy;
import kotlin.LazyKt;
import layouts.ActivityLayouts;
import views.ButtonView;
import widgets.EditTextView;

public final class PassengerEditPlaceActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<AddressView>> implements AddressView {

    /**
     * LazyKt.lazy defaults to synchronized mode, so the wrapper is built once and every later
     * getter call gets the same instance.
     */
    public final Lazy addressButton = LazyKt.lazy(() -> new ButtonView<>(this, R.id.edit_place_address));
    public final Lazy entranceInput = LazyKt.lazy(() -> new EditTextView(this, R.id.edit_place_entrance));
    public final Lazy nameInput = LazyKt.lazy(() -> new EditTextView(this, R.id.edit_place_name));
    public final Lazy saveButton = LazyKt.lazy(() -> new ButtonView<>(this, R.id.edit_place_save_button));

    @Override
    public EditTextContract getNameInput() {
        // The field is a raw Lazy, so its value comes back as Object and must be cast to the
        // contract type.
        return (EditTextContract) nameInput.getValue();
    }

    @Override
    public EditTextContract getEntranceInput() {
        return (EditTextContract) entranceInput.getValue();
    }

    @Override
    public ButtonContract getAddressInput() {
        return (ButtonContract) addressButton.getValue();
    }

    @Override
    public ButtonContract getSaveButton() {
        return (ButtonContract) saveButton.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base toolbar activity is set up first, and only then is the edit_place layout placed
        // into its toolbar content.
        super.onCreate(savedInstanceState);
        ActivityLayouts.setToolbarContent(this, R.layout.edit_place);
    }
}
