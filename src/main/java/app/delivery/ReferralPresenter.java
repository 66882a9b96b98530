/*
 * Extends the personal info screen with a referral code and keyboard handling. onStart seeds the
 * email field from the app's stored referral code and posts view commands whose flags follow the
 * session's login state. It then throttles the keyboard visibility values fed in by
 * onKeyboardVisibilityChanged before they reach ReferralConsumer. Custom actions confirm, cancel,
 * store the typed code, finish, or present another screen. validateReferralCode trims the code,
 * then either clears it and finishes or hands it to a task on the platform handler.
 */
package app.delivery;

import static aj.PersonalInfoCommand.Type.ALLOW_DELETE_PROFILE;
import static aj.PersonalInfoCommand.Type.ALLOW_EDIT_EMERGENCY_PHONE;
import static aj.PersonalInfoCommand.Type.ALLOW_EDIT_PHONE;
import static aj.PersonalInfoCommand.Type.REQUEST_FOCUS_ON_EMAIL;
import static aj.PersonalInfoCommand.Type.SET_BACK_BUTTON_AS_CROSS;
import static aj.PersonalInfoCommand.Type.SET_REFERRAL_CODE;
import static aj.PersonalInfoCommand.Type.SHOW_TITLE;
import static ya.ScreenCommand.Type.CUSTOM;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import aj.PersonalInfoCommand;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;
import ya.ScreenCommand;

public class ReferralPresenter extends app.delivery.PersonalInfoPresenter<core.AppState, core.AppComponent> {

    /**
     * Bridges keyboard callbacks into the throttled stream built in onStart. As a PublishSubject
     * keeps no values, anything sent before that subscription is lost.
     */
    public final Subject<Boolean> keyboardVisibleSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Holds the referral code, seeded in onStart and replaced by typed input through action
     * ordinal 3.
     */
    public String email;
    public final boolean showBackAsCross;
    public app.map.layers.MapLayerModule useCases;
    public fi.Navigator navigator;
    /**
     * Counts saves over this presenter's life; each save event is logged with the incremented
     * count.
     */
    public int saveCounter;
    /**
     * When true at onStart, the view is asked to focus the email field.
     */
    public boolean focusOnEmail;

    public ReferralPresenter(app.host.PresenterHost<core.AppState, core.AppComponent> host, app.model.UserProfile profile, boolean initNewOrder, boolean orderDetails, boolean showPhone, boolean showAddresses, boolean waitForOrderCreate, framework.LayoutDirectional.Transition backTransition, framework.LayoutDirectional.Transition forwardTransition, boolean showBackAsCross) {
        super(host, profile, initNewOrder, orderDetails, showPhone, showAddresses, waitForOrderCreate, backTransition, forwardTransition);
        this.showBackAsCross = showBackAsCross;
        // The navigator and layer module are taken from the app component in the constructor, so
        // they are ready before onStart.
        app.order.AppComponent c = (app.order.AppComponent) ((core.AppState) getActor()).component;
        navigator = c.navigator();
        useCases = c.navigatorProvider.get();
    }

    @Override
    public void onAction(events.Action action) {
        // The base presenter sees every action first; only CUSTOM screen actions carry a personal
        // info action that this switch handles.
        super.onAction(action);
        yb.ScreenAction custom = (yb.ScreenAction) action;
        if (custom.type == yb.ScreenAction.Type.CUSTOM) {
            bj.PersonalInfoAction action1 = (bj.PersonalInfoAction) custom.payload;
            // Dispatches on the ordinal of the personal info action type
            switch (((bj.PersonalInfoAction.Type) action1.type).ordinal()) {
                // Ordinals 0 and 1 both confirm.
                case 0:
                case 1:
                    confirm();
                    break;
                case 2:
                    cancel();
                    break;
                case 3:
                    email = (String) action1.payload;
                    break;
                case 4:
                    finish(true);
                    break;
                case 5: {
                    Disposable[] subscriptions = new Disposable[1];
                    app.map.layers.MapLayerModule useCases = this.useCases;
                    // The starter built with code 3 and the callback built with code 6 present
                    // another screen. Its result becomes a Completable through EmptyCompletable
                    // and is subscribed without callbacks.
                    app.map.layers.OperationStarter starter = new app.map.layers.OperationStarter(useCases, 3);
                    app.map.layers.LayerCallback failure = new app.map.layers.LayerCallback(useCases, 6);
                    subscriptions[0] = useCases.host.present(this, starter, failure).flatMapCompletable(app.analytics.EventMapper.EmptyCompletable).subscribe();
                    disposables.addAll(subscriptions);
                    break;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        core.AppState view = (core.AppState) getActor();
        // The name isNew actually holds loggedIn, so every flag below follows login state. With a
        // logged-in session, profile delete, phone and emergency phone edits are allowed and the
        // title is hidden; the referral code params get the opposite value.
        boolean isNew = view.session.loggedIn;
        email = view.referralCode;
        PersonalInfoCommand.SetReferralCodeParams setReferralCodeParams = new PersonalInfoCommand.SetReferralCodeParams(!isNew, email);
        post(new ScreenCommand(CUSTOM, new PersonalInfoCommand(SET_REFERRAL_CODE, setReferralCodeParams)));
        post(new ScreenCommand(CUSTOM, new PersonalInfoCommand(ALLOW_DELETE_PROFILE, isNew)));
        post(new ScreenCommand(CUSTOM, new PersonalInfoCommand(SHOW_TITLE, !isNew)));
        post(new ScreenCommand(CUSTOM, new PersonalInfoCommand(ALLOW_EDIT_PHONE, isNew)));
        post(new ScreenCommand(CUSTOM, new PersonalInfoCommand(SET_BACK_BUTTON_AS_CROSS, showBackAsCross)));
        post(new ScreenCommand(CUSTOM, new PersonalInfoCommand(ALLOW_EDIT_EMERGENCY_PHONE, isNew)));
        if (focusOnEmail) {
            post(new ScreenCommand(CUSTOM, new PersonalInfoCommand(REQUEST_FOCUS_ON_EMAIL)));
        }

        // Keyboard visibility updates, limited to one per 300 ms
        Disposable[] subscriptions = new Disposable[1];
        Subject<Boolean> keyboardVisibleSubject = this.keyboardVisibleSubject;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = platform.scheduler();
        Objects.requireNonNull(unit, "unit is null");
        // Fails fast on a null unit or scheduler before the throttling operator is built directly
        // below.
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The final false leaves the last pending value undelivered when the stream ends; within
        // each 300 ms window the first change arrives at once and the latest one when it closes.
        subscriptions[0] = RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableThrottleLatest<>(keyboardVisibleSubject, 300L, unit, scheduler,
                false)).distinctUntilChanged().subscribe(new ReferralConsumer(this, 0));
        // distinctUntilChanged after the throttle means ReferralConsumer kind 0 sees only a
        // visibility that differs from the last one it received.
        disposables.addAll(subscriptions);
    }

    @Override
    public void validateReferralCode() {
        // The trimmed code is stored back. A null result clears the app's referral code and
        // finishes without any check; otherwise ReferralCodeTask receives the trimmed code through
        // the platform handler.
        String e = ce.StringUtils.trimToNull(email);
        email = e;
        if (e == null) {
            ((core.AppState) getActor()).referralCode = null;
            finish(true);
        } else {
            platform.handler().post(new y3.ReferralCodeTask(this, e));
        }
    }

    @Override
    public void logSave(boolean setDefaultLocation, boolean showImmediateDialog) {
        // Whether a code is present and the incremented counter both go into the save parameters;
        // the first save logs a counter of 1.
        boolean hasRefCode = ce.StringUtils.isNotEmpty(email);
        saveCounter++;
        analytics.Analytics.logEvent(analytics.Analytics.event("Reg_", "PersInfo_Save", setDefaultLocation),
                new analytics.PersonalInfoSaveParams(setDefaultLocation, showImmediateDialog, hasRefCode, saveCounter));
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        // Only feeds the subject; throttling and de-duplication happen in the chain built in
        // onStart.
        keyboardVisibleSubject.onNext(visible);
    }
}
