/*
 * Turns the menu's state into rows and draws each row. apply receives the latest values of the
 * eight sources combined in WalletPresenter.onStart and returns a fresh list of MenuItems. bind,
 * as the list's binder, sets each row's title from its type's ordinal and, for the kind 1 row, a
 * subtitle and style from its payload. Both read presenter.navigator, so they depend on onStart
 * having created it.
 */
package app.wallet.menu;

import app.enums.MenuItemTypes;

import binding.Applier;
import binding.ViewHolder;

import model.Money;
import app.model.SupportContacts;

import core.AppState;

import strings.ScreenStrings;

import app.summary.Summary;

import common.Pair;
import app.util.TextUtils;

import contract.LoadState;

import app.wallet.view.MenuItem;
import app.wallet.view.WalletMenuView;

import io.reactivex.functions.Function8;

import java.util.Optional;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class WalletStateCombiner implements Function8, Applier {
    public final WalletPresenter presenter;

    @Override
    public final void bind(Object obj, ViewHolder itemHolder) {
        WalletPresenter walletPresenter = this.presenter;
        MenuItem menuItem = (MenuItem) obj;
        WalletMenuView.ItemView itemView = (WalletMenuView.ItemView) itemHolder;
        ScreenStrings strings = walletPresenter.navigator.context.strings();
        String str = null;
        String title = null;
        // Titles follow MenuItemTypes.ordinal, while the subtitle and style below test the raw
        // kind 1.
        switch (MenuItemTypes.ordinal(menuItem.kind)) {
            case 0:
                title = strings.walletTitle();
                break;
            case 1:
                title = strings.placesTitle();
                break;
            case 2:
                title = strings.tripsTitle();
                break;
            case 3:
                title = strings.couponsTitle();
                break;
            case 4:
                title = strings.contactsTitle();
                break;
            case 5:
                title = strings.recommendTitle();
                break;
            default:
                title = null;
                break;
        }
        Objects.requireNonNull(walletPresenter.navigator);
        // A kind 1 payload is either a String shown as is, or a Pair of money and a flag. Money is
        // formatted; no money with a true flag shows the new label; no money with a false flag
        // leaves the subtitle null.
        if (menuItem.kind == 1) {
            Object payload = menuItem.payload;
            if (payload instanceof String) {
                str = (String) payload;
            } else {
                Pair pair = (Pair) payload;
                if (pair != null) {
                    Money money = (Money) pair.first;
                    if (money != null) {
                        str = walletPresenter.navigator.context.moneyFormatter().format(money);
                    } else if (((Boolean) pair.second).booleanValue()) {
                        str = walletPresenter.navigator.context.strings().newLabel();
                    }
                }
            }
        }
        itemView.title().setValue(title);
        itemView.subtitle().setValue(str);
        LoadState subtitle = itemView.subtitle();
        Objects.requireNonNull(walletPresenter.navigator);
        LoadState.Style style = LoadState.Style.NORMAL;
        // Only the new-label case gets SUCCESS. For example, Pair(null, true) gives the new label
        // in SUCCESS style, while Pair(money, true) gives formatted money in NORMAL style.
        if (menuItem.kind == 1) {
            Object payload2 = menuItem.payload;
            if (!(payload2 instanceof String)) {
                Pair pair2 = (Pair) payload2;
                if (pair2 != null) {
                    Money money2 = (Money) pair2.first;
                    Boolean bool = (Boolean) pair2.second;
                    if (money2 == null && bool.booleanValue()) {
                        style = LoadState.Style.SUCCESS;
                    }
                }
            }
        }
        subtitle.setStyle(style);
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        WalletPresenter walletPresenter = this.presenter;
        // Argument order matches the sources in onStart: session present, account flag, money,
        // wallet changes, store signal (not read), card list, share code, onboarding key present.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Optional optional = (Optional) obj3;
        boolean booleanValue3 = ((Boolean) obj4).booleanValue();
        List<Object> list = (List) obj6;
        Optional optional2 = (Optional) obj7;
        boolean booleanValue4 = ((Boolean) obj8).booleanValue();
        SupportContacts contacts = ((AppState) walletPresenter.getActor()).contacts;
        WalletMenuFormatter navigator = walletPresenter.navigator;
        Money money = (Money) optional.orElse(null);
        boolean z = !list.isEmpty();
        String str = (String) optional2.orElse(null);
        // Summary of the card list, or null. Its value can become the kind 1 payload.
        Summary summary = walletPresenter.walletRepo.summarize(list);
        Object summaryValue = summary != null ? summary.value() : null;
        Objects.requireNonNull(navigator);
        LinkedList linkedList = new LinkedList();
        // With a session or the account flag, the kind 1 payload is the summary value when there
        // is no money and the onboarding key is present, and Pair(money, key absent) otherwise.
        // For example, no money and no key gives Pair(null, true), drawn as the new label. Without
        // either, the row appears only if there are cards or wallet changes, and it carries the
        // summary value.
        if (booleanValue || booleanValue2) {
            MenuItem walletItem = new MenuItem(1, (money == null && booleanValue4) ? summaryValue : new Pair<>(money, Boolean.valueOf(!booleanValue4)));
            linkedList.add(walletItem);
        } else if (z || booleanValue3) {
            MenuItem walletItem2 = new MenuItem(1, summaryValue);
            linkedList.add(walletItem2);
        }
        // Kinds 2 to 4 are always added, in this order, after the optional kind 1 row.
        MenuItem itemKind2 = new MenuItem(2);
        linkedList.add(itemKind2);
        MenuItem itemKind3 = new MenuItem(3);
        linkedList.add(itemKind3);
        MenuItem itemKind4 = new MenuItem(4);
        linkedList.add(itemKind4);
        // The contacts row appears when at least one contact field is non-empty. The | operator
        // evaluates every check but gives the same result as ||.
        if (TextUtils.isNotEmpty(contacts.website) | TextUtils.isNotEmpty(contacts.email) | TextUtils.isNotEmpty(contacts.phone) | TextUtils.isNotEmpty(contacts.chatUrl) | TextUtils.isNotEmpty(contacts.facebookUrl) | TextUtils.isNotEmpty(contacts.twitterUrl) | TextUtils.isNotEmpty(contacts.instagramUrl) | TextUtils.isNotEmpty(contacts.whatsappNumber)) {
            MenuItem itemKind5 = new MenuItem(5);
            linkedList.add(itemKind5);
        }
        // The kind 6 row appears only while a share code is present.
        if (str != null) {
            MenuItem itemKind6 = new MenuItem(6);
            linkedList.add(itemKind6);
        }
        // A new list on each emission; MenuClickHandler kind 0 sets it as the rows.
        return linkedList;
    }

    public WalletStateCombiner(WalletPresenter walletPresenter, int i) {
        this.presenter = walletPresenter;
    }
}
