/*
 * Holds the profile screen's state: two text fields, created by field initialisers after the
 * superclass constructor runs, and an options group created in the constructor.
 */
package app.profile;

import app.mapping2.ActionMapper;
import app.mapping2.EventMapper;
import app.mapping2.ScreenStateMapper;
import app.views.DetailPresenter;

import observable.ObservableProperty;
import observable.ViewModelFactory;

public class ProfilePresenter extends DetailPresenter<ProfileState> {
    public ObservableProperty<ProfileState, ProfileState>.PropertyGroup optionsList;
    public ObservableProperty<ProfileState, ProfileState>.ValueField nameField = addTextField(ActionMapper.PROFILE_FIELD_1);
    public ObservableProperty<ProfileState, ProfileState>.ValueField emailField = addTextField(ScreenStateMapper.PROFILE_FIELD_2);


    public ProfilePresenter(final ViewModelFactory<ProfileState> factory) {
        super(factory);
        optionsList = new PropertyGroup(EventMapper.OPTIONS_LIST);
        // Accepts 0 to 16 characters, so a 17-character name fails the pattern.
        nameField.pattern.set("^.{0,16}$");
    }
}
