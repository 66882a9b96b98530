/*
 * Screen state made of a boolean progress property and a binding group whose input and output
 * ScreenViewModel wires up. ScreenViewModel creates it through createState.
 */
package app.screen;

import binding.BindingAccessor;

import core.BooleanAccessor;

import presentation.ObservableProperty;
import presentation.PropertyBinder;
import presentation.StateFactory;
import presentation.ViewModelFactory;

public class ScreenPresenter extends StateFactory<ScreenView> {

    public ObservableProperty progress;
    public PropertyBinder<ScreenView, ScreenView>.PropertyGroup binding;

    public ScreenPresenter(ViewModelFactory<ScreenView> c) {
        super(c);
        // BooleanAccessor gives the property its boolean value handling; ScreenViewModel sets it
        // to false at construction.
        progress = new ObservableProperty<>(this, BooleanAccessor.INSTANCE);
        binding = new PropertyBinder.PropertyGroup(this, BindingAccessor.INSTANCE);
    }
}
