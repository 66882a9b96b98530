/*
 * Backs the passenger's profile screen: a title, an avatar with an add-photo button, name, email
 * and referral fields, phone and emergency contact sections, delete-profile and logout buttons,
 * and a profile card. Each part is wrapped by LazyViews.lazyView and created on first access,
 * after onCreate has set the user_info layout. The phone section and the emergency section each
 * expose a button, an image and a field, and the interface getters hand these out separately.
 * Image picking goes through an ImagePickerHelper: launchSource starts it, setResultListener sets
 * who receives its result, and onActivityResult forwards results to it.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Intent;
import android.os.Bundle;

import java.util.function.Consumer;

import com.lanviren.taxi.passenger.R;

import app.modal.ToolbarActivity;
import app.imagepicker.ImagePickerHelper;
import views.ActivityView;
import views.AddressLineView;
import views.ButtonView;
import views.EmptyPlaceholder;
import contract.AddressLinePresenter;
import contract.BackButtonPresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.EditTextContract;
import contract.ImageContract;
import eb.Renderable;
import component.ContactSection;
import widgets.EditTextView;
import imagesource.ImageSource;
import kotlin.Lazy;
import profile.ProfileCardContract;
import profileview.ProfileCard;
import kotlin.jvm.functions.Function0;
import util.LazyViews;
import ui.LayoutUtils;
import userinfo.UserInfoView;
import core.AppComponent;
import core.AppState;

public final class PassengerUserInfoActivity extends ToolbarActivity<AppState, AppComponent, framework.LayoutDirectional.Callback<?>> implements UserInfoView {

  public final Lazy<AddressLinePresenter> titleView;
  public final Lazy<ImageContract> avatarView;
  public final Lazy<ButtonContract> addPhotoButton;

  public final Lazy<ContactSection> phoneSection;
  public final Lazy<ContactSection> emergencySection;

  /**
   * Both this collapse view and emergencySection are built on the same user_info_emergency_holder
   * id, so collapsing and filling the emergency contact use that one id.
   */
  public final Lazy<CollapseAnimatorView> emergencyHolder;

  public final Lazy<EditTextContract> nameField;
  public final Lazy<EditTextContract> emailField;
  public final Lazy<EditTextContract> referralCodeField;

  public final Lazy<ButtonContract> deleteProfileButton;
  public final Lazy<ButtonContract> logoutButton;

  public final Lazy<ProfileCardContract> profileCard;

  /**
   * Created eagerly in the constructor, unlike the view wrappers, and it handles launchSource,
   * setResultListener and onActivityResult.
   */
  public final ImagePickerHelper resultHandler;

  /**
   * Only lazy wrappers are built here, so no view is looked up until a getter first runs.
   */
  public PassengerUserInfoActivity() {
    titleView = LazyViews.lazyView(new Function0<AddressLinePresenter>() {
      @Override
      public AddressLinePresenter invoke() {
        return new AddressLineView<>(PassengerUserInfoActivity.this, R.id.user_info_title);
      }
    });
    avatarView = LazyViews.lazyView(new Function0<ImageContract>() {
      @Override
      public ImageContract invoke() {
        return new ActivityView(PassengerUserInfoActivity.this, R.id.user_info_avatar);
      }
    });
    addPhotoButton = LazyViews.lazyView(new Function0<ButtonContract>() {
      @Override
      public ButtonContract invoke() {
        return new ButtonView<>(PassengerUserInfoActivity.this, R.id.user_info_add_photo);
      }
    });
    phoneSection = LazyViews.lazyView(new Function0<ContactSection>() {
      @Override
      public ContactSection invoke() {
        return new ContactSection(PassengerUserInfoActivity.this, R.id.edit_phone_layout);
      }
    });
    emergencyHolder = LazyViews.lazyView(new Function0<CollapseAnimatorView>() {
      @Override
      public CollapseAnimatorView invoke() {
        return new EmptyPlaceholder<>(PassengerUserInfoActivity.this, R.id.user_info_emergency_holder);
      }
    });
    nameField = LazyViews.lazyView(new Function0<EditTextContract>() {
      @Override
      public EditTextContract invoke() {
        return new EditTextView(PassengerUserInfoActivity.this, R.id.user_info_name);
      }
    });
    emergencySection = LazyViews.lazyView(new Function0<ContactSection>() {
      @Override
      public ContactSection invoke() {
        return new ContactSection(PassengerUserInfoActivity.this, R.id.user_info_emergency_holder);
      }
    });
    emailField = LazyViews.lazyView(new Function0<EditTextContract>() {
      @Override
      public EditTextContract invoke() {
        return new EditTextView(PassengerUserInfoActivity.this, R.id.user_info_email);
      }
    });
    referralCodeField = LazyViews.lazyView(new Function0<EditTextContract>() {
      @Override
      public EditTextContract invoke() {
        return new EditTextView(PassengerUserInfoActivity.this, R.id.user_info_referral_code);
      }
    });
    deleteProfileButton = LazyViews.lazyView(new Function0<ButtonContract>() {
      @Override
      public ButtonContract invoke() {
        return new ButtonView<>(PassengerUserInfoActivity.this, R.id.user_info_delete_profile);
      }
    });
    logoutButton = LazyViews.lazyView(new Function0<ButtonContract>() {
      @Override
      public ButtonContract invoke() {
        return new ButtonView<>(PassengerUserInfoActivity.this, R.id.user_info_logout);
      }
    });
    profileCard = LazyViews.lazyView(new Function0<ProfileCardContract>() {
      @Override
      public ProfileCardContract invoke() {
        return new ProfileCard(PassengerUserInfoActivity.this);
      }
    });

    // bit mask of the arguments left at their defaults
    resultHandler = new ImagePickerHelper(this, 0, false, 6);
  }

  @Override public void setLoading(boolean isLoading) {
  }

  @Override
  public void launchSource(final media.ImageSource.Source source) {
    resultHandler.launchSource(source);
  }

  @Override
  public void setResultListener(Consumer<Renderable<?>> listener) {
    resultHandler.setResultListener(listener);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    // The superclass handles the result first, and then every result goes to the picker helper,
    // whatever its request code.
    super.onActivityResult(requestCode, resultCode, data);
    resultHandler.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public CollapseAnimatorView getEmergencyCollapse() {
    return emergencyHolder.getValue();
  }

  @Override
  public ButtonContract getPhoneButton() {
    // Each phone getter resolves the lazy section, which builds the ContactSection on the first
    // call.
    return getPhoneSection().button;
  }

  @Override
  public ImageContract getPhoneImage() {
    return getPhoneSection().image;
  }

  @Override
  public EditTextContract getPhoneField() {
    return getPhoneSection().field;
  }

  @Override
  public ButtonContract getDeleteProfileButton() {
    return deleteProfileButton.getValue();
  }

  @Override
  public ImageContract getAvatarView() {
    return avatarView.getValue();
  }

  @Override
  public ProfileCardContract getProfileCard() {
    return profileCard.getValue();
  }

  @Override
  public AddressLinePresenter getTitleView() {
    return titleView.getValue();
  }

  /**
   * Not part of the interface. The three phone getters go through it, so they share one
   * ContactSection.
   */
  public final ContactSection getPhoneSection() {
    return phoneSection.getValue();
  }

  /**
   * Likewise shared by the emergency field, image and button getters.
   */
  public final ContactSection getEmergencySection() {
    return emergencySection.getValue();
  }

  @Override
  public ButtonContract getAddPhotoButton() {
    return addPhotoButton.getValue();
  }

  @Override
  public EditTextContract name() {
    return nameField.getValue();
  }

  @Override
  public ButtonContract getLogoutButton() {
    return logoutButton.getValue();
  }

  @Override
  public EditTextContract getEmergencyField() {
    return getEmergencySection().field;
  }

  @Override
  public ImageContract getEmergencyImage() {
    return getEmergencySection().image;
  }

  @Override
  public ButtonContract getEmergencyButton() {
    return getEmergencySection().button;
  }

  @Override
  public EditTextContract getEmailField() {
    return emailField.getValue();
  }

  @Override
  public EditTextContract getReferralCodeField() {
    return referralCodeField.getValue();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Installs the layout that every lazy view here is looked up in, so the getters should only
    // run after this point.
    LayoutUtils.setContentView(this, R.layout.user_info);
  }
}
