package userinfo;

import java.util.function.Consumer;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.EditTextContract;
import contract.ImageContract;

import eb.Renderable;

import profile.ProfileCardContract;

import views.HasToolbar;

/**
 * The personal-info screen as its binder sees it: the title, the photo and add-photo, the name,
 * email and referral code fields, the phone and emergency phone (each with its country), delete
 * profile and log out; and the camera or gallery that gives the photo.
 */
public interface UserInfoView extends HasToolbar {
    void setLoading(boolean isLoading);

    /**
     * Opens the camera or the gallery. The photo comes back through the listener given to
     * setResultListener.
     */
    void launchSource(media.ImageSource.Source source);

    /**
     * The binder sets this listener on attach. It receives the picked photo as a Renderable.
     */
    void setResultListener(Consumer<Renderable<?>> listener);

    CollapseAnimatorView getEmergencyCollapse();

    ButtonContract getPhoneButton();

    ImageContract getPhoneImage();

    EditTextContract getPhoneField();

    ButtonContract getDeleteProfileButton();

    ImageContract getAvatarView();

    ProfileCardContract getProfileCard();

    AddressLinePresenter getTitleView();

    ButtonContract getAddPhotoButton();

    EditTextContract name();

    ButtonContract getLogoutButton();

    EditTextContract getEmergencyField();

    ImageContract getEmergencyImage();

    ButtonContract getEmergencyButton();

    EditTextContract getEmailField();

    EditTextContract getReferralCodeField();
}
