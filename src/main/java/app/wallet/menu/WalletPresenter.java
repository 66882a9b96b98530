/*
 * Drives the wallet side menu. The constructor pulls its dependencies out of the actor's
 * AppComponent, attachView hands the model a drawer and starts the presenter once, and onStart
 * fills the header and subscribes to the streams that build and react to the menu. Row content
 * comes from a combineLatest over eight sources whose latest values WalletStateCombiner.apply
 * turns into MenuItems; the same combiner, set as the list's binder, draws each row. Each stream
 * and click event goes to a MenuClickHandler whose kind picks the action. The subscriptions made
 * in onStart go into disposables, and release calls onStop once started.
 */
package app.wallet.menu;

import account.AccountModule;
import clients.SessionStore;

import app.analytics.ClickFilters;
import app.analytics.EventMapper;

import app.cards.CardRepository;
import app.order2.RxFunctions;

import app.delivery.ActionMapper;
import app.delivery.FunctionDispatch;

import app.destination.presenter.DestinationResultMapper;

import ff.Signal;

import app.host.PresenterHost;

import eb.Renderable;
import app.images.ImageSource;

import app.map.layers.MapLayerModule;

import app.model.UserProfile;

import app.onboarding.OnboardingStore;

import app.order.AppComponent;

import app.phone.PhoneNumber;
import app.phone.PhoneActions;

import app.presenter.BasePresenter;

import observable.ObservableProperty;

import appconfig.AppConfigModule;

import core.AppState;
import app.state.UiContext;

import hb.Preferences;

import app.util.TextUtils;

import contract.CollapseAnimatorView;
import ui.ItemListView;

import app.wallet.view.WalletMenuModel;
import app.wallet.view.WalletMenuView;

import io.reactivex.Observable;

import java.util.Optional;

import java.util.Objects;

public class WalletPresenter extends BasePresenter<WalletMenuView> {
    /**
     * Its observe() supplies the card List that the combiner summarizes and tests for emptiness.
     */
    public AppState cardLoader;
    public AccountModule accountSource;
    /**
     * Set in onStart before any subscription is made. Both apply and bind in WalletStateCombiner
     * dereference it.
     */
    public WalletMenuFormatter navigator;
    /**
     * Passed as the first argument to every layer presentation and hide, both here and in
     * MenuClickHandler.
     */
    public final BasePresenter<?> requestMapper;
    public SessionStore stateStore;
    public OnboardingStore cardSource;
    /**
     * Latest share code, written by MenuClickHandler kind 1 and read when the share row is
     * clicked.
     */
    public String selectedId;
    public AppConfigModule settings;
    public CardRepository walletRepo;
    public MapLayerModule flow;
    public final UiContext viewState;
    public final WalletMenuModel menuBuilder;
    /**
     * Written by MenuClickHandler kind 4. The wallet row's click checks it together with the
     * stored onboarding key.
     */
    public boolean onboardingPending;
    public final PhoneActions phoneUtil;
    /**
     * Field initializers run right after super(host) and before the constructor body. So
     * getActor() must already work here, and phoneUtil can read services below.
     */
    public final core.CoreComponent services = ((AppComponent) ((AppState) getActor()).component).coreComponent;

    public WalletPresenter(PresenterHost<AppState, core.AppComponent> host, BasePresenter<?> requestMapper) {
        super(host);
        // The requireNonNull checks below fail fast with a message if the component hands back
        // null.
        AppComponent orderComponent = (AppComponent) ((AppState) getActor()).component;
        this.settings = orderComponent.appConfigModule;
        CardRepository cardRepository = orderComponent.accountModule.cardRepository();
        Objects.requireNonNull(cardRepository, "Cannot return null from a non-@Nullable component method");
        this.walletRepo = cardRepository;
        this.cardLoader = orderComponent.createInteractor.get();
        this.flow = orderComponent.telemetrySupplier.get();
        this.stateStore = orderComponent.createSessionHolder.get();
        this.accountSource = orderComponent.accountModule;
        Preferences preferences = orderComponent.coreComponent.preferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        // The onboarding key is later read and observed through this store's preferences.
        this.cardSource = new OnboardingStore(preferences);
        this.requestMapper = requestMapper;
        this.viewState = ((AppState) getActor()).uiContext;
        this.phoneUtil = services.phoneActions();
        this.menuBuilder = new WalletMenuModel(this);
    }

    /**
     * Nothing to take: the constructor resolves the dependencies, and the side menu's view is
     * the drawer of the screen that holds it.
     */
    @Override
    public void inject(app.order.AppGraph graph) {
    }

    @Override
    public void onStart() {
        super.onStart();
        AppState actor = (AppState) getActor();
        UserProfile profile = ((AppState) getActor()).userProfile;
        ObservableProperty.Property avatarBinding = this.menuBuilder.avatar;
        Renderable<?> placeholder = app.views.BaseFlow.icons.findIcon("AVATAR_PLACEHOLDER");
        avatarBinding.placeholder.set(placeholder);
        ObservableProperty.Property avatarField = this.menuBuilder.avatar;
        // Without a profile, the photo and the phone below are set to null.
        ImageSource photo = profile == null ? null : ImageSource.of(profile.photo);
        avatarField.value.set(photo);
        ObservableProperty.Property phoneField = this.menuBuilder.phone;
        String formatPhone = profile == null ? null : formatPhone(profile.phone);
        phoneField.value.set(formatPhone);
        this.menuBuilder.badge.setVisible(false);
        // Created before the binder and the combined stream are wired, since both read it.
        this.navigator = new WalletMenuFormatter(this.viewState);
        ObservableProperty.ListProperty listProperty = this.menuBuilder.items;
        // The combiner serves as the row binder. refresh is called only when a view is already
        // attached to the list.
        listProperty.binder = new WalletStateCombiner(this, 1);
        CollapseAnimatorView collapseAnimatorView = listProperty.view;
        if (collapseAnimatorView != null) {
            ((ItemListView) collapseAnimatorView).refresh();
        }
        // Avatar clicks pass ClickFilters.DEFAULT before reaching kind 5, while row clicks go
        // straight to kind 6.
        this.disposables.addAll(this.menuBuilder.avatar.clicks.filter(ClickFilters.DEFAULT).subscribe(new MenuClickHandler(this, 5)),
                this.menuBuilder.items.itemClicks.subscribe(new MenuClickHandler(this, 6)));
        // Sets the header again; refreshHeader clears both fields unless a profile exists and
        // started is true.
        refreshHeader();
        AppState currentActor = (AppState) getActor();
        // combineLatest emits only after each of the eight sources has emitted once. startWith
        // seeds the money, wallet-change, store-change and share-code sources, so the first row
        // list waits only on the session, account, card list and onboarding-key sources. The
        // insert/delete signal is not read by apply; it only forces a recompute of the card
        // summary.
        this.disposables.addAll(Observable.combineLatest(this.stateStore.session.observe().map(DestinationResultMapper.NOT_EMPTY), this.accountSource.observe(), this.stateStore.session.observe().map(new FunctionDispatch(this.stateStore)).startWith(Optional.empty()), this.walletRepo.changes().map(DestinationResultMapper.NOT_EMPTY).startWith(Boolean.FALSE), Observable.merge(this.walletRepo.store.inserts(), this.walletRepo.store.deletes()).filter(RxFunctions.ORDER_ACTIVE).map(EventMapper.Instance).startWith(Signal.INSTANCE), this.cardLoader.observe(), currentActor.shareCode.map(EventMapper.OptionalString).distinctUntilChanged().startWith(Optional.empty()), this.cardSource.preferences.observe("ONBOARDING_WALLET_KEY").map(ActionMapper.MAP_IS_PRESENT), new WalletStateCombiner(this, 0)).subscribe(new MenuClickHandler(this, 0)),
                actor.shareCode.subscribe(new MenuClickHandler(this, 1)),
                actor.profileChanges.subscribe(new MenuClickHandler(this, 2)),
                actor.accountChanges.subscribe(new MenuClickHandler(this, 3)),
                Observable.combineLatest(this.stateStore.session.observe().map(DestinationResultMapper.NOT_EMPTY), this.accountSource.observe(), RxFunctions.EITHER_TRUE).subscribe(new MenuClickHandler(this, 4)));
    }

    /**
     * The side menu's model, which the home screen hands its host.
     */
    public final WalletMenuModel createMenu() {
        // Always the same model instance built in the constructor.
        return menuBuilder;
    }

    /**
     * Shows the menu on the home screen's drawer and starts it; its header shows the user's
     * profile once it is loaded. Null (the drawer went away, as when a screen covers the home
     * screen) only takes the drawer away: the menu runs while the home screen is on the stack, so
     * what a row started (such as the wallet after its onboarding) goes on, and {@link #release}
     * stops it.
     */
    public final void attachView(app.view.SideMenuPresenter drawer) {
        if (drawer != null) {
            menuBuilder.attach(drawer);
            // started keeps onStart from running twice when a drawer is attached again.
            if (!started) {
                onStart();
            }
        } else {
            menuBuilder.attach(null);
        }
    }

    /**
     * Stops the menu's subscriptions.
     */
    public final void release() {
        // Without a prior start there is nothing to stop.
        if (started) {
            onStop();
        }
    }

    public final void refreshHeader() {
        UserProfile profile = ((AppState) getActor()).userProfile;
        // The header is filled only while started and with a profile. In any other case both
        // fields are cleared, so a null profile empties the header.
        if (profile != null && started) {
            ObservableProperty.Property avatarField = this.menuBuilder.avatar;
            ImageSource photo = ImageSource.of(profile.photo);
            avatarField.value.set(photo);
            ObservableProperty.Property phoneField = this.menuBuilder.phone;
            String formatPhone = formatPhone(profile.phone);
            phoneField.value.set(formatPhone);
            return;
        }
        this.menuBuilder.avatar.value.set(null);
        this.menuBuilder.phone.value.set(null);
    }

    public final String formatPhone(String phone) {
        // A parseable number is shown in its international form through TextUtils.toDisplay. If
        // parsing yields null, the error is logged and the raw string is returned unchanged.
        PhoneNumber parsedPhone = this.phoneUtil.parseInternationalPhone(phone);
        if (parsedPhone == null) {
            logger.error(new RuntimeException("Can't create Phone object from international phone: " + phone));
            return phone;
        }
        return TextUtils.toDisplay(parsedPhone.getInternationalNumber());
    }
}
