/*
 * Routes every event of the wallet side menu to its presenter. One class serves seven
 * subscriptions, told apart by the int given at construction. WalletPresenter.onStart wires kind 0
 * to the combined item list, 1 to share codes, 2 and 3 to profile and account changes, 4 to the
 * onboarding flag, 5 to filtered avatar clicks and 6 to row clicks. Kinds 0 to 4 only update
 * presenter state or redraw the header. Kinds 5 and 6 open or hide layers through presenter.flow
 * and add each resulting disposable to presenter.disposables with the presenter's other
 * subscriptions.
 */
package app.wallet.menu;

import rxutil.Consumers;
import app.analytics.EventMapper;

import app.binding.ProfileLayerSupplier;

import app.config.AppConfig;

import app.enums.MenuItemTypes;

import app.map.layers.BasicLayerSupplier;
import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;

import app.model.SupportContacts;

import app.presenter.BasePresenter;

import app.screens.ContactsLayerSupplier;

import app.sharing.ShareReason;

import core.AppState;

import analytics.Analytics;
import analytics.EventParams;

import app.wallet.view.MenuItem;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import ui.commands.ActionRunnable;

public final class MenuClickHandler implements Consumer {
    /**
     * Selects the branch in accept. Values 0 to 5 have their own cases, and any other value (6 in
     * WalletPresenter) treats the event as a clicked MenuItem.
     */
    public final int kind;
    public final WalletPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Replaces the rows with the list that WalletStateCombiner.apply built from the
                // latest value of each combined source.
                this.presenter.menuBuilder.items.setItems((List) obj);
                return;
            case 1:
                // Keeps the latest share code for the share row below. The field is only written
                // here, so it stays null until actor.shareCode has emitted.
                this.presenter.selectedId = (String) obj;
                return;
            case 2:
                // Profile changes redraw the header from the actor's current profile. The emitted
                // value itself is not read.
                this.presenter.refreshHeader();
                return;
            case 3:
                // Account changes take the same path as profile changes.
                this.presenter.refreshHeader();
                return;
            case 4:
                // The flag comes from combining session presence and account state with
                // RxFunctions.EITHER_TRUE. The wallet row's click reads it to decide whether
                // onboarding runs first.
                this.presenter.onboardingPending = ((Boolean) obj).booleanValue();
                return;
            case 5:
                // On an avatar click, a non-empty payment method list in settings opens a basic
                // layer. Otherwise a profile layer is built from the user profile as it is at
                // click time.
                if (!this.presenter.settings.paymentMethods.list().isEmpty()) {
                    // flatMapCompletable with EventMapper.EmptyCompletable turns the
                    // presentation's result into a Completable, so only completion or an error is
                    // observed.
                    this.presenter.disposables.addAll(this.presenter.flow.host.present(this.presenter.requestMapper, new BasicLayerSupplier(this.presenter.flow, 8), new LayerCallback(this.presenter.flow, 15)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                    return;
                } else {
                    this.presenter.disposables.addAll(this.presenter.flow.host.present(this.presenter.requestMapper, new ProfileLayerSupplier(this.presenter.flow, ((AppState) this.presenter.getActor()).userProfile, false), new LayerCallback(this.presenter.flow, 17)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                    return;
                }
            default:
                WalletPresenter walletPresenter = this.presenter;
                MenuItem menuItem = (MenuItem) obj;
                Objects.requireNonNull(walletPresenter);
                // Every row click is logged under its type name before the type's ordinal picks
                // the action. Ordinals outside 0 to 5 are logged and do nothing else.
                String itemName = MenuItemTypes.name(menuItem.kind);
                int environment = AppConfig.environment;
                Analytics.logEvent("Menu_ItemClick", new EventParams(itemName, 4));
                switch (MenuItemTypes.ordinal(menuItem.kind)) {
                    case 0:
                        Analytics.logScreen("Wallet_Menu");
                        // Onboarding runs first while it has not been completed yet
                        if (walletPresenter.onboardingPending && walletPresenter.cardSource.preferences.getString("ONBOARDING_WALLET_KEY", null) == null) {
                            MapLayerModule flowBillingAdd = walletPresenter.flow;
                            BasePresenter<?> basePresenter = walletPresenter.requestMapper;
                            BasicLayerSupplier basicLayerSupplier = new BasicLayerSupplier(flowBillingAdd, 14);
                            LayerCallback layerAction = new LayerCallback(flowBillingAdd, 3);
                            // Order matters here. The onboarding layer must complete first, then
                            // ActionRunnable runs with the presenter, and only after that does
                            // andThen hide the layer through requestMapper. An error from the
                            // layer skips both later steps.
                            walletPresenter.disposables.addAll(flowBillingAdd.host.present(basePresenter, basicLayerSupplier, layerAction).flatMapCompletable(EventMapper.EmptyCompletable).doOnComplete(new ActionRunnable(walletPresenter)).andThen(walletPresenter.flow.hideLayer(walletPresenter.requestMapper)).subscribe());
                            return;
                        }
                        // When onboarding is not pending or its key is already stored, the click
                        // only hides the layer through requestMapper.
                        walletPresenter.disposables.addAll(walletPresenter.flow.hideLayer(walletPresenter.requestMapper).subscribe());
                        return;
                    case 1:
                        walletPresenter.disposables.addAll(walletPresenter.flow.host.present(walletPresenter.requestMapper, new BasicLayerSupplier(walletPresenter.flow, 10), new LayerCallback(walletPresenter.flow, 19)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                        return;
                    case 2:
                        walletPresenter.disposables.addAll(walletPresenter.flow.host.present(walletPresenter.requestMapper, new BasicLayerSupplier(walletPresenter.flow, 7), new LayerCallback(walletPresenter.flow, 14)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                        return;
                    case 3:
                        walletPresenter.disposables.addAll(walletPresenter.flow.host.present(walletPresenter.requestMapper, new BasicLayerSupplier(walletPresenter.flow, 6), new LayerCallback(walletPresenter.flow, 11)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                        return;
                    case 4:
                        MapLayerModule flowBillingAdd2 = walletPresenter.flow;
                        BasePresenter<?> basePresenter2 = walletPresenter.requestMapper;
                        // Support contacts are read from the actor at click time, so the layer
                        // gets the values current then.
                        SupportContacts contacts = ((AppState) walletPresenter.getActor()).contacts;
                        walletPresenter.disposables.addAll(flowBillingAdd2.host.present(basePresenter2, new ContactsLayerSupplier(flowBillingAdd2, contacts), new LayerCallback(flowBillingAdd2, 12)).flatMapCompletable(EventMapper.EmptyCompletable).subscribe());
                        return;
                    case 5:
                        // Shares with reason RECOMMENDED and the latest share code. The result
                        // goes to Consumers.EMPTY, and only the disposable is kept.
                        walletPresenter.disposables.addAll(walletPresenter.services.sharing().share(ShareReason.RECOMMENDED, walletPresenter.selectedId).subscribe(Consumers.EMPTY));
                        return;
                    default:
                        return;
                }
        }
    }

    public MenuClickHandler(WalletPresenter walletPresenter, int i) {
        this.kind = i;
        this.presenter = walletPresenter;
    }
}
