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
 * navigator opens what the screen links to. The flags say what the screen was opened for; confirm
 * logs the save and checks the referral code, which finishes the screen when it passes.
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

    public PersonalInfoPresenter(PresenterHost host) {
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
        this.transition = forwardTransition;
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        platform = component.coreComponent;
        referralService = component.referralService();
    }

    /**
     * Saves: logs the save and checks the referral code.
     */
    public void confirm() {
        logSave(false, false);
        validateReferralCode();
    }

    /**
     * Leaves the screen without saving.
     */
    public void cancel() {
        close();
    }

    /**
     * Checks the referral code; the base has none and finishes at once.
     */
    public void validateReferralCode() {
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
