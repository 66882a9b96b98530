package app.wallet.menu;

import app.accounts.AccountSource;
import app.accounts.CardListSource;
import app.accounts.SessionStore;

import app.actor.Actor;

import app.analytics.ClickFilters;
import app.analytics.EventMapper;

import app.binding.Field;
import app.binding.FieldBinding;

import app.cards.CardRepository;
import app.order2.RxFunctions;

import app.delivery.ActionMapper;
import app.delivery.FunctionDispatch;

import app.destination.presenter.DestinationResultMapper;

import app.events.Signal;

import app.host.PresenterHost;

import app.images.ImageResource;
import app.images.ImageSource;

import app.map.layers.MapLayerModule;

import app.model.Profile;

import app.onboarding.OnboardingStore;

import app.order.AppComponent;

import app.phone.Phone;
import app.phone.PhoneActions;

import app.pickup.CommonFunctions;

import app.presenter.BasePresenter;

import app.properties.ObservableProperty;

import app.screens.OrderPresenter;

import app.settings.WalletSettings;

import app.state.AppState;
import app.state.OrderComponent;
import app.state.UiContext;

import app.storage.Preferences;

import app.util.TextUtils;

import app.views.CollapseAnimatorView;
import app.views.RecyclerListView;

import app.wallet.view.WalletMenuModel;
import app.wallet.view.WalletMenuView;

import io.reactivex.q_2;

import j$.util.Optional;

import java.util.Objects;

public class WalletPresenter extends OrderPresenter<AppState, OrderComponent, WalletMenuView> {
    public CardListSource cardLoader;
    public AccountSource accountSource;
    public WalletMenuFormatter navigator;
    public final BasePresenter<?> requestMapper;
    public SessionStore stateStore;
    public OnboardingStore cardSource;
    public String selectedId;
    public WalletSettings settings;
    public CardRepository walletRepo;
    public MapLayerModule flow;
    public final UiContext viewState;
    public final WalletMenuModel menuBuilder;
    public boolean onboardingPending;
    public final PhoneActions phoneUtil;

    /**
     * Resolves all dependencies from the actor's component; the two repositories reject null with
     * a message instead of failing later.
     */
    public WalletPresenter(PresenterHost<AppState, OrderComponent> host, BasePresenter<?> requestMapper) {
        super(host);
        AppComponent orderComponent = (AppComponent) ((AppState) getActor()).component;
        this.settings = orderComponent.appConfigModule();
        CardRepository cardRepository = orderComponent.accountModule.cardRepository();
        Objects.requireNonNull(cardRepository, "Cannot return null from a non-@Nullable component method");
        this.walletRepo = cardRepository;
        this.cardLoader = orderComponent.createInteractor();
        this.flow = orderComponent.telemetrySupplier.get();
        this.stateStore = orderComponent.createSessionHolder();
        this.accountSource = orderComponent.accountModule();
        Preferences preferences = orderComponent.coreComponent.preferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        this.cardSource = new OnboardingStore(preferences);
        this.requestMapper = requestMapper;
        this.viewState = ((AppState) getActor()).uiContext;
        this.phoneUtil = services.phoneActions();
        this.menuBuilder = new WalletMenuModel(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Actor actor = (AppState) getActor();
        Profile profile = ((AppState) getActor()).profile;
        FieldBinding avatarBinding = this.menuBuilder.avatar;
        ImageResource placeholder = services.images.get("AVATAR_PLACEHOLDER");
        avatarBinding.placeholder.set(placeholder);
        Field avatarField = this.menuBuilder.avatar;
        ImageSource photo = ImageSource.of(profile.photo);
        avatarField.value.set(photo);
        Field phoneField = this.menuBuilder.phone;
        String formatPhone = formatPhone(profile.phone);
        phoneField.value.set(formatPhone);
        this.menuBuilder.badge.setVisible(false);
        // Created here rather than in the constructor, so bind and apply rely on onStart having
        // run first.
        this.navigator = new WalletMenuFormatter(this.viewState);
        ObservableProperty.ListProperty listProperty = this.menuBuilder.items;
        // The binder must be set before refresh so existing rows are redrawn with the new titles
        // and subtitles.
        listProperty.binder = new WalletStateCombiner(this, 1);
        CollapseAnimatorView collapseAnimatorView = listProperty.view;
        if (collapseAnimatorView != null) {
            ((RecyclerListView) collapseAnimatorView).refresh();
        }
        this.disposables.addAll(this.menuBuilder.avatar.clicks.m(ClickFilters.DEFAULT).subscribe(new MenuClickHandler(this, 5)),
                this.menuBuilder.items.itemClicks.subscribe(new MenuClickHandler(this, 6)));
        refreshHeader();
        Actor currentActor = (AppState) getActor();
        // Combining waits until every source has emitted once; the startWith defaults (empty
        // Optionals, FALSE, a signal) keep the menu from staying empty until then.
        this.disposables.addAll(q_2.c(this.stateStore.session.observe().z(DestinationResultMapper.IS_SET), this.accountSource.observe(), this.stateStore.session.observe().z(new FunctionDispatch(this.stateStore)).H(Optional.empty()), this.walletRepo.changes().z(DestinationResultMapper.NOT_EMPTY).H(Boolean.FALSE), q_2.A(this.walletRepo.store.inserts(), this.walletRepo.store.deletes()).q(RxFunctions.ROUTE_VALID).z(EventMapper.Instance).H(Signal.INSTANCE), this.cardLoader.observe(), currentActor.shareCode.r(EventMapper.OptionalString).z().H(Optional.empty()), this.cardSource.preferences.observe("ONBOARDING_WALLET_KEY").z(ActionMapper.MAP_IS_PRESENT), new WalletStateCombiner(this, 0)).subscribe(new MenuClickHandler(this, 0)),
                actor.shareCode.subscribe(new MenuClickHandler(this, 1)),
                actor.profileChanges.subscribe(new MenuClickHandler(this, 2)),
                actor.accountChanges.subscribe(new MenuClickHandler(this, 3)),
                q_2.d(this.stateStore.session.observe().z(DestinationResultMapper.IS_SET), this.accountSource.observe(), CommonFunctions.BOTH_FALSE_AND).subscribe(new MenuClickHandler(this, 4)));
    }

    public final void refreshHeader() {
        Profile profile = ((AppState) getActor()).profile;
        // Clears the header when there is no profile or the presenter has stopped.
        if (profile != null && !stopped) {
            Field avatarField = this.menuBuilder.avatar;
            ImageSource photo = ImageSource.of(profile.photo);
            avatarField.value.set(photo);
            Field phoneField = this.menuBuilder.phone;
            String formatPhone = formatPhone(profile.phone);
            phoneField.value.set(formatPhone);
            return;
        }
        this.menuBuilder.avatar.value.set(null);
        this.menuBuilder.phone.value.set(null);
    }

    /**
     * When parsing fails, the error is logged and the raw string is shown unformatted instead of
     * failing.
     */
    public final String formatPhone(String phone) {
        Phone parsedPhone = this.phoneUtil.parse(phone);
        if (parsedPhone == null) {
            logger.error(new RuntimeException("Can't create Phone object from international phone: " + phone));
            return phone;
        }
        return TextUtils.toDisplay(parsedPhone.formatted());
    }
}
