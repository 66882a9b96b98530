package app.delivery;

import aj.PersonalInfoCommand;

import app.host.PresenterHost;
import app.model.UserProfile;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;
import app.referral.ReferralService;

import core.CoreComponent;

import fi.Navigator;

import framework.LayoutDirectional;

import ya.ScreenCommand;

/**
 * Base of the screens where the user edits personal details (such as the referral screen); its
 * navigator opens what the screen links to. The flags say what the screen was opened for. The
 * fields start from the profile; confirm refuses an empty name or a malformed email, saves the
 * profile on the backend, logs the save and checks the referral code, which finishes the screen
 * when it passes. Log out ends the session and returns to sign-in.
 *
 * @param <S> the app state
 * @param <A> the app's actions
 */
public abstract class PersonalInfoPresenter<S, A> extends BasePresenter<Object> {
    public Navigator navigator;
    public final UserProfile profile;
    public final boolean initNewOrder;
    public final boolean orderDetails;
    public final boolean showPhone;
    public final boolean showAddresses;
    public final boolean waitForOrderCreate;
    public final LayoutDirectional.Transition backTransition;
    /**
     * The platform's services (its scheduler and main-thread handler); set by {@link #inject}.
     */
    public CoreComponent platform;
    /**
     * Checks referral codes on the backend; set by {@link #inject}.
     */
    public ReferralService referralService;
    /**
     * Saves the profile on the backend; set by {@link #inject}.
     */
    public api.ProfileApi profileApi;
    public accounts.UserSession userSession;

    public String userName;
    public String emailAddress;
    public String phone;
    public String emergencyPhone;
    /**
     * The photo the user took or picked on this screen, or null.
     */
    public Object photo;

    public PersonalInfoPresenter(PresenterHost host) {
        // No profile, every flag false and no transitions, so the editable fields start null.
        this(host, null, false, false, false, false, false, null, null);
    }

    public PersonalInfoPresenter(PresenterHost host, UserProfile profile, boolean initNewOrder, boolean orderDetails, boolean showPhone,
            boolean showAddresses, boolean waitForOrderCreate, LayoutDirectional.Transition backTransition,
            LayoutDirectional.Transition forwardTransition) {
        super(host);
        this.profile = profile;
        this.initNewOrder = initNewOrder;
        this.orderDetails = orderDetails;
        this.showPhone = showPhone;
        this.showAddresses = showAddresses;
        this.waitForOrderCreate = waitForOrderCreate;
        this.backTransition = backTransition;
        // The forward transition goes into the base's transition; the back one is kept apart.
        this.transition = forwardTransition;
        // Without a profile the fields stay null, and confirm refuses the null name and email.
        // emergencyPhone and photo always start null.
        if (profile != null) {
            userName = profile.name;
            emailAddress = profile.email;
            phone = profile.phone;
        }
    }

    @Override
    public void inject(AppGraph graph) {
        // Any graph other than an AppComponent throws here.
        AppComponent component = (AppComponent) graph;
        platform = component.coreComponent;
        referralService = component.referralService();
        profileApi = component.coreComponent.profileApi();
        userSession = component.userSession();
        view = new userinfo.UserInfoFlow(component.coreComponent.eventSource());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the current field values, not the profile's, so edits already made are shown
        // again.
        post(new ScreenCommand(ScreenCommand.Type.CUSTOM, new PersonalInfoCommand(PersonalInfoCommand.Type.SHOW_PROFILE,
                new UserProfile(userName, emailAddress, phone))));
    }

    /**
     * Takes the edits of the fields and log out; the subclass handles the other actions.
     */
    @Override
    public void onAction(events.Action action) {
        // Actions with any other payload are ignored here.
        if (!(action.payload instanceof bj.PersonalInfoAction)) {
            return;
        }
        bj.PersonalInfoAction info = (bj.PersonalInfoAction) action.payload;
        switch ((bj.PersonalInfoAction.Type) info.type) {
            case CHANGE_NAME:
                // Text payloads are cast to String; any other type throws.
                userName = (String) info.payload;
                break;
            case CHANGE_EMAIL:
                emailAddress = (String) info.payload;
                break;
            case CHANGE_PHONE:
                phone = (String) info.payload;
                break;
            case CHANGE_EMERGENCY_PHONE:
                emergencyPhone = (String) info.payload;
                break;
            case CHANGE_PHOTO:
                // Any object is kept; confirm saves its toString().
                photo = info.payload;
                break;
            case LOG_OUT:
                // The session ends before the host restarts on the phone sign-in screen.
                userSession.signOut();
                host.restart(() -> new app.registration.terms.PhoneSignInPresenter(host));
                break;
            default:
                break;
        }
    }

    /**
     * Saves: an empty name or a malformed email is refused with its error; otherwise the profile
     * is saved on the backend, the save is logged and the referral code is checked.
     */
    public void confirm() {
        // Null becomes empty and spaces are trimmed: "  Ann " saves as "Ann", and a name of only
        // spaces is refused.
        String name = userName == null ? "" : userName.trim();
        String email = emailAddress == null ? "" : emailAddress.trim();
        boolean nameValid = !name.isEmpty();
        // A null email becomes "" and fails the pattern.
        boolean emailValid = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
        // Both error flags are posted on every confirm, so a field that is now valid clears its
        // error.
        post(new ScreenCommand(ScreenCommand.Type.CUSTOM, new PersonalInfoCommand(PersonalInfoCommand.Type.SHOW_NAME_ERROR, !nameValid)));
        post(new ScreenCommand(ScreenCommand.Type.CUSTOM, new PersonalInfoCommand(PersonalInfoCommand.Type.SHOW_EMAIL_ERROR, !emailValid)));
        if (!nameValid || !emailValid) {
            return;
        }
        // The phone is saved untrimmed and unchecked; the emergency phone is not part of the saved
        // profile.
        UserProfile saved = new UserProfile(name, email, phone);
        // A photo picked here wins, then the profile's photo, then null.
        saved.photo = photo != null ? photo.toString() : profile != null ? profile.photo : null;
        // Progress shows before the request, and both outcomes hide it.
        setLoading(true);
        // Only the first user value is taken, so one confirm saves once; user.toString() is passed
        // to the save.
        disposables.add(userSession.observeUser().firstElement()
                .flatMapCompletable(user -> profileApi.saveProfile(user.toString(), saved))
                .subscribe(() -> {
                    setLoading(false);
                    ((core.AppState) getActor()).userProfile = saved;
                    ((core.AppState) getActor()).profileChanges.onNext(saved);
                    logSave(false, false);
                    // Runs last; in the base it finishes the screen.
                    validateReferralCode();
                }, error -> {
                    // On failure the fields are kept and the screen stays open, so the user can
                    // confirm again.
                    setLoading(false);
                    logger.error(error, "The profile was not saved");
                }));
    }

    /**
     * Leaves the screen without saving.
     */
    public void cancel() {
        // Closes without a result; the edits are dropped.
        close();
    }

    /**
     * Checks the referral code; the base has none and finishes at once.
     */
    public void validateReferralCode() {
        // Finishes with true.
        finish(true);
    }

    /**
     * Logs a save; the base logs nothing.
     */
    public void logSave(boolean setDefaultLocation, boolean showImmediateDialog) {
    }

    /**
     * The keyboard showed or hid; the base does nothing.
     */
    public void onKeyboardVisibilityChanged(boolean visible) {
    }

    /**
     * Shows or hides the screen's progress.
     */
    public void setLoading(boolean loading) {
        post(new ScreenCommand(ScreenCommand.Type.CUSTOM,
                new PersonalInfoCommand(PersonalInfoCommand.Type.SHOW_PROGRESS, loading)));
    }
}
