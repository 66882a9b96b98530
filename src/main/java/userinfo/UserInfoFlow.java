/*
 * Binds the personal-info screen to its presenter. Commands arrive in handleEvent and either set
 * the Model's properties or, for focus and progress, call the attached view directly. userActions
 * merges the Model's clicks and text events with the photos and referralAccepted subjects into one
 * stream of actions. The photo path runs in order: the add-photo click opens choosePhotoSource,
 * the view launches the camera or gallery, and the result listener installed by attach updates the
 * avatar and feeds photos.
 */
package userinfo;

import java.util.function.Function;
import java.util.function.Supplier;

import aj.PersonalInfoCommand;

import android.app.AlertDialog;
import android.content.Context;

import app.model.UserProfile;
import app.views.BaseFlow;

import bj.PersonalInfoAction;

import com.lanviren.taxi.passenger.R;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import observable.StateFactory;
import observable.ViewModelFactory;

import ya.ScreenCommand;
import yb.ScreenAction;

/**
 * The view binder of the personal-info screen: it fills the fields from the presenter's
 * commands (the profile, which fields show and may be edited, errors, the referral code's
 * check) and turns the user's edits and taps into the presenter's actions. Add photo lets the
 * user choose the camera or the gallery; the picked and cropped photo shows as the avatar.
 */
public class UserInfoFlow extends BaseFlow {

    /**
     * The photos the camera or gallery gave, for the presenter.
     */
    public final PublishSubject<Object> photos = PublishSubject.create();

    /**
     * Acknowledges an accepted referral code, for the presenter.
     */
    public final PublishSubject<Object> referralAccepted = PublishSubject.create();

    /**
     * Reads viewModel right after super, so the Model from createViewModel must already be in
     * place when the base constructor returns.
     */
    public UserInfoFlow(EventSource eventSource) {
        super(eventSource);
        // Like the event subscription, this one lives as long as the binder.
        ((Model) viewModel).addPhoto.clicks().subscribe(click -> choosePhotoSource());
    }

    @Override
    public StateFactory createViewModel() {
        // Title and save get suppliers rather than strings, so their text is read from resources
        // when the property asks for it.
        Model model = new Model(this);
        model.title.value.bind((Supplier<String>) () -> resources().getString(R.string.user_info_title));
        model.save.value.bind((Supplier<String>) () -> resources().getString(R.string.save));
        return model;
    }

    @Override
    public void attach(Object view) {
        super.attach(view);
        // Only a UserInfoView gets the result listener. It shows the photo as the avatar first,
        // then pushes it to photos, which userActions turns into CHANGE_PHOTO.
        if (view instanceof UserInfoView) {
            ((UserInfoView) view).setResultListener(photo -> {
                ((Model) viewModel).avatar.set(photo);
                photos.onNext(photo);
            });
        }
    }

    @Override
    public void handleEvent(Event event) {
        // Anything other than a ScreenCommand carrying a PersonalInfoCommand is ignored.
        if (!(event instanceof ScreenCommand) || !(event.payload instanceof PersonalInfoCommand)) {
            return;
        }
        Model model = (Model) viewModel;
        PersonalInfoCommand command = (PersonalInfoCommand) event.payload;
        Object payload = command.payload;
        // True only for a payload equal to Boolean.TRUE. Null, false, a profile or referral params
        // all give false, and those cases read the payload itself instead.
        boolean flag = Boolean.TRUE.equals(payload);
        switch ((PersonalInfoCommand.Type) command.type) {
            case SHOW_PROFILE: {
                UserProfile profile = (UserProfile) payload;
                model.name.set(profile.name);
                model.email.set(profile.email);
                model.phone.set(profile.phone);
                // The profile photo fills the avatar only while it is empty, so a resent profile
                // does not replace a photo the user has just picked.
                if (profile.photo != null && model.avatar.getValue() == null) {
                    model.avatar.set(profile.photo);
                }
                break;
            }
            case SET_REFERRAL_CODE: {
                PersonalInfoCommand.SetReferralCodeParams params = (PersonalInfoCommand.SetReferralCodeParams) payload;
                model.referralCode.set(params.code);
                // The code and its visibility come together in one params object.
                model.referralCode.setVisible(params.visible);
                break;
            }
            case ALLOW_DELETE_PROFILE:
                model.deleteProfile.setVisible(flag);
                break;
            case SHOW_TITLE:
                model.title.setVisible(flag);
                break;
            case ALLOW_EDIT_PHONE:
                model.phone.setEnabled(flag);
                break;
            case ALLOW_EDIT_EMERGENCY_PHONE:
                model.emergencyPhone.setEnabled(flag);
                break;
            case SET_BACK_BUTTON_AS_CROSS:
                // The back property's renderer in Model maps true to the cross icon and anything
                // else to the arrow.
                model.back.set(flag);
                break;
            case REQUEST_FOCUS_ON_EMAIL:
                // Focus and progress act on the view itself, so they do nothing while no
                // UserInfoView is attached.
                if (viewHolder.view instanceof UserInfoView) {
                    ((UserInfoView) viewHolder.view).getEmailField().requestFocus();
                }
                break;
            case SHOW_PROGRESS:
                if (viewHolder.view instanceof UserInfoView) {
                    ((UserInfoView) viewHolder.view).setLoading(flag);
                }
                break;
            case SHOW_NAME_ERROR:
                // With flag false the error binds to null, which clears it. With true, the
                // missing-name text shows.
                model.name.error.bind(flag ? (Supplier<String>) () -> resources().getString(R.string.user_info_name_needed) : null);
                break;
            case SHOW_EMAIL_ERROR:
                model.email.error.bind(flag ? (Supplier<String>) () -> resources().getString(R.string.user_info_email_invalid) : null);
                break;
            case SHOW_REFERRAL_CODE_ERROR:
                // Shown whatever the payload is.
                model.referralCode.error.bind((Supplier<String>) () -> resources().getString(R.string.referral_code_invalid));
                break;
            case SHOW_REFERRAL_CODE_SUCCESS:
                // A success clears any earlier error and echoes the payload to referralAccepted,
                // which userActions reports as REFERRAL_CODE_ACCEPTED without a payload.
                model.referralCode.error.bind(null);
                referralAccepted.onNext(payload);
                break;
            default:
                break;
        }
    }

    /**
     * Lets the user choose where the photo comes from: the camera or the gallery.
     */
    public void choosePhotoSource() {
        // Without a context, for example before attach, no chooser opens.
        Context context = context();
        if (context == null) {
            return;
        }
        // The order sets the mapping below: item 0 launches the camera and any other item the
        // gallery.
        String[] sources = {context.getString(R.string.photo_source_camera), context.getString(R.string.photo_source_gallery)};
        new AlertDialog.Builder(context)
                .setItems(sources, (dialog, which) -> ((UserInfoView) viewHolder.view).launchSource(
                        which == 0 ? media.ImageSource.Source.CAMERA : media.ImageSource.Source.GALLERY))
                .show();
    }

    @Override
    public Observable<ScreenAction> userActions() {
        Model model = (Model) viewModel;
        // Each emission of any merged stream becomes exactly one action. Text events pass their
        // text as the payload, and clicks pass null.
        return Observable.mergeArray(
                model.save.clicks().map(click -> action(PersonalInfoAction.Type.SAVE, null)),
                model.referralCode.events.map(text -> action(PersonalInfoAction.Type.CHANGE_REFERRAL_CODE, text)),
                referralAccepted.map(result -> action(PersonalInfoAction.Type.REFERRAL_CODE_ACCEPTED, null)),
                model.deleteProfile.clicks().map(click -> action(PersonalInfoAction.Type.DELETE_PROFILE, null)),
                model.name.events.map(text -> action(PersonalInfoAction.Type.CHANGE_NAME, text)),
                model.email.events.map(text -> action(PersonalInfoAction.Type.CHANGE_EMAIL, text)),
                model.phone.events.map(text -> action(PersonalInfoAction.Type.CHANGE_PHONE, text)),
                model.emergencyPhone.events.map(text -> action(PersonalInfoAction.Type.CHANGE_EMERGENCY_PHONE, text)),
                photos.map(photo -> action(PersonalInfoAction.Type.CHANGE_PHOTO, photo)),
                model.logout.clicks().map(click -> action(PersonalInfoAction.Type.LOG_OUT, null)));
    }

    private static ScreenAction action(PersonalInfoAction.Type type, Object payload) {
        // Every personal-info action travels as a CUSTOM ScreenAction wrapping a
        // PersonalInfoAction.
        return new ScreenAction(ScreenAction.Type.CUSTOM, new PersonalInfoAction(type, payload));
    }

    /**
     * The properties of the personal-info screen.
     */
    public static class Model extends StateFactory<UserInfoView> {
        public final ValueProperty title;
        /** Whether back shows as a cross rather than an arrow. */
        public final ValueProperty back;
        public final ValueProperty avatar;
        public final ButtonProperty addPhoto;
        public final InputProperty name;
        public final InputProperty email;
        public final InputProperty referralCode;
        public final InputProperty phone;
        public final InputProperty emergencyPhone;
        public final ButtonProperty deleteProfile;
        public final ButtonProperty logout;
        public final ButtonProperty save;

        /**
         * Each property gets the view accessor for its widget: text fields go through createInput,
         * and clickable ones become ButtonProperty.
         */
        public Model(ViewModelFactory factory) {
            super(factory);
            title = new ValueProperty((Function<UserInfoView, Object>) UserInfoView::getTitleView);
            // Unlike the others, back renders itself: it sets the back button's icon from its own
            // value rather than binding a widget.
            back = new ValueProperty((java.util.function.BiConsumer<UserInfoView, Property>) (view, property) -> view.getBackButton().setValue(
                    Boolean.TRUE.equals(property.getValue()) ? R.drawable.ic_cross : R.drawable.ic_arrow_left));
            avatar = new ValueProperty((Function<UserInfoView, Object>) UserInfoView::getAvatarView);
            addPhoto = new ButtonProperty((Function<UserInfoView, Object>) UserInfoView::getAddPhotoButton);
            name = createInput((Function<UserInfoView, Object>) UserInfoView::name);
            email = createInput((Function<UserInfoView, Object>) UserInfoView::getEmailField);
            referralCode = createInput((Function<UserInfoView, Object>) UserInfoView::getReferralCodeField);
            phone = createInput((Function<UserInfoView, Object>) UserInfoView::getPhoneField);
            emergencyPhone = createInput((Function<UserInfoView, Object>) UserInfoView::getEmergencyField);
            deleteProfile = new ButtonProperty((Function<UserInfoView, Object>) UserInfoView::getDeleteProfileButton);
            logout = new ButtonProperty((Function<UserInfoView, Object>) UserInfoView::getLogoutButton);
            save = new ButtonProperty((Function<UserInfoView, Object>) UserInfoView::getRightButton);
        }
    }
}
