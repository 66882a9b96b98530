package walletview;

import java.util.Optional;

import actions.WalletAction;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

import viewevents.WalletEvent;
import viewmessages.WalletMessage;

import valuelist.ValueListManagerBase;

import com.lanviren.taxi.passenger.R;

import contract.ButtonContract;
import contract.CustomerWalletContract;
import contract.EditTextContract;

/**
 * View binder of the wallet screens: the wallets carousel with its action rows, and the top-up
 * amount with its confirm button.
 */
public class WalletViewModel extends app.views.BaseFlow {

    public WalletViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        // viewModel must be the Holder that createViewModel returns, or this cast throws.
        Holder holder = (Holder) viewModel;
        // The type must be a WalletMessage.Type or the cast throws; types without a case are
        // ignored.
        switch ((WalletMessage.Type) event.type) {
            case SET_BACK_AS_CROSS:
                holder.back.set(event.payload);
                break;
            case SET_ACTIONS:
                // The SET_ACTIONS payload must be a List of WalletMessage.ActionItem, as
                // bindActions casts each row to it.
                holder.actions.setItems((java.util.List<?>) event.payload);
                break;
            case REQUEST_MERCHANT:
                // Copied, so the pending question lists the merchants as they were sent;
                // chooseMerchant later empties this list once it asks.
                holder.merchants.setItems(new java.util.ArrayList<>((java.util.Collection<?>) event.payload));
                break;
            case SHOW_WALLETS:
                holder.wallets.set(event.payload);
                break;
            case SHOW_USER:
                holder.user.set(event.payload);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // The raw List lets streams of different event types merge into one. The new-wallet card
        // and a merchant choice both send CREATE_WALLET: the card with no payload, the choice with
        // the merchant's wallet. Top-up sends a WalletAction, not a WalletEvent. The selected
        // wallet is wrapped in Optional, so that payload is never null.
        return Observable.merge((java.util.List) java.util.Arrays.asList(
                holder.back.events.map(click -> new WalletEvent(WalletEvent.Type.CLOSE, null)),
                holder.wallets.events.map(wallet -> new WalletEvent(WalletEvent.Type.SELECT_WALLET, Optional.ofNullable(wallet))),
                holder.newWallet.events.map(click -> new WalletEvent(WalletEvent.Type.CREATE_WALLET, null)),
                holder.merchants.events.map(wallet -> new WalletEvent(WalletEvent.Type.CREATE_WALLET, wallet)),
                holder.coupon.events.map(wallet -> new WalletEvent(WalletEvent.Type.ACTIVATE_COUPON, wallet)),
                holder.actions.events.map(kind -> new WalletEvent(WalletEvent.Type.OPEN_ACTION, kind)),
                holder.topUp.events.map(amount -> new WalletAction(WalletAction.Type.RECHARGE, amount))));
    }

    /**
     * The state of the wallets screen as a stream predicate sees it.
     */
    public interface State {
    }

    /**
     * The wallets screen has its data.
     */
    public static final class ReadyState implements State {
    }

    /**
     * The screens' properties; each property's events are what the user chose on it (a wallet,
     * a merchant's wallet, an action kind, a top-up amount as a Double).
     */
    public static final class Holder extends StateFactory {
        public final ButtonProperty back = new ButtonProperty(null);
        public final Property wallets = new Property(null);
        public final ButtonProperty newWallet = new ButtonProperty(null);
        public final Property merchants = new Property(null);
        public final ButtonProperty coupon = new ButtonProperty(null);
        public final Property actions = new Property(null);
        public final ValueProperty user = new ValueProperty(null);
        /**
         * Its events carry the confirmed amount as a Double.
         */
        public final Property topUp = new Property(null);

        /**
         * The amount to top up by, in major units: the chosen chip's or the user's own; null while
         * there is none.
         */
        public Double amount;

        /**
         * The wallet that the action rows are for: the first one shown until the user picks
         * another.
         */
        public Object selectedWallet;

        public Holder(WalletViewModel binder) {
            super(binder);
            // Only Boolean.TRUE shows the cross; null or false show the back arrow.
            back.binder = (java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                if (view instanceof app.modal.ToolbarActivity) {
                    ((app.modal.ToolbarActivity<?, ?, ?>) view).getBackButton().setValue(
                            Boolean.TRUE.equals(back.getValue()) ? R.drawable.ic_cross : R.drawable.ic_arrow_left);
                }
            };
            wallets.binder = (java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                if (view instanceof CustomerWalletContract) {
                    bindWallets((CustomerWalletContract) view);
                }
            };
            actions.binder = (java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                if (view instanceof CustomerWalletContract) {
                    bindActions((CustomerWalletContract) view);
                }
            };
            merchants.binder = (java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                // Asks only while merchants are pending; chooseMerchant empties them, so binding
                // again does not ask twice.
                if (view instanceof android.app.Activity && !merchants.items.isEmpty()) {
                    chooseMerchant((android.app.Activity) view);
                }
            };
            topUp.binder = (java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                if (view instanceof TopUpView) {
                    bindTopUp((TopUpView) view);
                }
            };
        }

        /**
         * The chips offer the amounts of the resources; a chip's click or a typed amount sets the
         * amount (one clears the other), and confirm is enabled while the amount is above zero
         * and at most the top-up limit. Confirm sends the amount as a Double.
         */
        void bindTopUp(TopUpView view) {
            // The view must also be a Context, or this cast throws.
            android.content.res.Resources resources = ((android.content.Context) view).getResources();
            // The limit is in major units, like amount.
            double limit = resources.getInteger(R.integer.wallet_top_up_by_card_limit);
            ValueListManagerBase chips = view.getAmountList();
            EditTextContract customAmount = view.getCustomAmount();
            ButtonContract confirm = view.getConfirmButton();
            // With a limit of 500: null, 0 and 500.5 disable confirm; 0.01 and 500 enable it.
            Runnable update = () -> confirm.setEnabled(amount != null && amount > 0 && amount <= limit);
            java.util.List<Object> values = new java.util.ArrayList<>();
            // The int amounts become Doubles, since the chip binder and click listener cast to
            // Double.
            for (int value : resources.getIntArray(R.array.wallet_top_up_by_card_amounts)) {
                values.add((double) value);
            }
            // A chip's row view must be a TextView.
            chips.binder = (value, row) -> ((android.widget.TextView) row.itemView).setText(format((Double) value));
            chips.clickListener = value -> {
                amount = (Double) value;
                // This relies on setValue not reporting the change to the value listener; if it
                // did, the listener would deselect the chip and set amount to null from the empty
                // text.
                customAmount.setValue("");
                update.run();
            };
            chips.setItems(values);
            customAmount.setValueListener(text -> {
                // Typing deselects any chip, and the amount becomes the typed text, or null if it
                // does not parse.
                chips.select(androidx.recyclerview.widget.RecyclerView.NO_POSITION);
                amount = parse(text);
                update.run();
            });
            confirm.setClickAction(() -> {
                // Confirm sends nothing while there is no amount.
                if (amount != null) {
                    topUp.events.onNext(amount);
                }
            });
            // amount stays on the holder, so binding again keeps confirm's state from the last
            // amount.
            update.run();
        }

        /**
         * The carousel shows the wallets and, last, the new-wallet card. A click on a wallet
         * selects it; the first wallet is selected while the user has picked none. A wallet's
         * top-up opens the coupon top-up for it; the presenter has no transfer or share, so those
         * stay disabled.
         */
        void bindWallets(CustomerWalletContract view) {
            // The value must be a MerchantsState or null; null, or null wallets, shows only the
            // new-wallet card.
            WalletMessage.MerchantsState state = (WalletMessage.MerchantsState) wallets.getValue();
            java.util.List<Object> items = new java.util.ArrayList<>();
            if (state != null && state.wallets != null) {
                items.addAll(state.wallets);
            }
            // The card is always last, so items is never empty and a size above 1 means there is
            // at least one wallet.
            items.add(CustomerWalletContract.ViewType.NEW_WALLET);
            ValueListManagerBase list = view.walletPresenter();
            list.viewTypes = item -> item == CustomerWalletContract.ViewType.NEW_WALLET
                    ? CustomerWalletContract.ViewType.NEW_WALLET.ordinal() : CustomerWalletContract.ViewType.WALLET.ordinal();
            list.binder = (item, row) -> {
                if (row instanceof CustomerWalletContract.WalletItem) {
                    bindWallet((model.Wallet) item, (CustomerWalletContract.WalletItem) row);
                }
            };
            list.clickListener = item -> {
                if (item == CustomerWalletContract.ViewType.NEW_WALLET) {
                    newWallet.events.onNext(kotlin.Unit.INSTANCE);
                } else {
                    select(item);
                }
            };
            list.setItems(items);
            // Selects the first wallet when none is selected or the selected one is gone. With A
            // selected, [A, B] keeps A; [B] then selects B.
            if (items.size() > 1 && !items.contains(selectedWallet)) {
                // Highlights the first row to match the selection sent below.
                list.selected = 0;
                select(items.get(0));
            }
        }

        /**
         * Each call sends SELECT_WALLET, even when the wallet was already selected.
         */
        void select(Object wallet) {
            selectedWallet = wallet;
            wallets.events.onNext(wallet);
        }

        void bindWallet(model.Wallet wallet, CustomerWalletContract.WalletItem row) {
            row.merchant().setValue(wallet.name);
            // A wallet with no balance gets null as its balance text.
            row.balance().setValue(wallet.balance == null ? null : formatMoney(wallet.balance));
            row.topUp().setEnabled(true);
            row.topUp().setClickAction(() -> coupon.events.onNext(wallet));
            row.transfer().setEnabled(false);
            row.share().setEnabled(false);
        }

        /**
         * The rows of the presenter's action items, with their icon and text; a click opens the
         * action's screen.
         */
        void bindActions(CustomerWalletContract view) {
            ValueListManagerBase list = view.actionPresenter();
            list.binder = (item, row) -> {
                if (row instanceof CustomerWalletContract.ActionItem) {
                    WalletMessage.ActionItem action = (WalletMessage.ActionItem) item;
                    CustomerWalletContract.ActionItem actionRow = (CustomerWalletContract.ActionItem) row;
                    android.content.Context context = row.itemView.getContext();
                    // Kinds other than PAYMENTS and TIPS show as transactions.
                    switch (action.kind) {
                        case PAYMENTS:
                            actionRow.icon().setValue(R.drawable.ic_payment_methods);
                            actionRow.mainText().setValue(context.getString(R.string.wallet_payment_methods));
                            break;
                        case TIPS:
                            actionRow.icon().setValue(R.drawable.ic_tips);
                            actionRow.mainText().setValue(context.getString(R.string.tips));
                            break;
                        default:
                            actionRow.icon().setValue(R.drawable.ic_wallet);
                            actionRow.mainText().setValue(context.getString(R.string.transactions_title));
                            break;
                    }
                    Object value = action.value;
                    // A Double shows without a trailing ".0" (12.0 as "12", 12.5 as "12.5"); null
                    // shows as empty text.
                    actionRow.secondaryText().setValue(value instanceof Double ? format((Double) value) : value == null ? "" : value.toString());
                }
            };
            list.clickListener = item -> actions.events.onNext(((WalletMessage.ActionItem) item).kind);
            // Copied, so rows keep the actions they were bound with.
            list.setItems(new java.util.ArrayList<>(actions.items));
        }

        /**
         * Asks which merchant the new wallet is for; the choice is the merchant's wallet. The
         * question is asked once per request.
         */
        void chooseMerchant(android.app.Activity activity) {
            java.util.List<merchants.Merchant> choices = new java.util.ArrayList<>();
            for (Object each : merchants.items) {
                choices.add((merchants.Merchant) each);
            }
            // Emptied before the dialog shows, so the question is asked once per REQUEST_MERCHANT.
            merchants.items = java.util.Collections.emptyList();
            String[] names = new String[choices.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = choices.get(i).name;
            }
            new androidx.appcompat.app.AlertDialog.Builder(activity)
                    .setTitle(R.string.wallet_choose_merchant)
                    .setItems(names, (dialog, which) -> merchants.events.onNext(choices.get(which).wallet))
                    .show();
        }

        public static String formatMoney(model.Money money) {
            java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
            format.setCurrency(java.util.Currency.getInstance(money.currency.code));
            // The amount is in minor units: 1234 with 2 fraction digits shows as 12.34, formatted
            // in the default locale. An unknown currency code throws from Currency.getInstance.
            return format.format(money.amount / Math.pow(10, money.currency.fractionDigits));
        }

        static String format(double value) {
            // Whole values drop the ".0": 5.0 gives "5", 5.25 gives "5.25".
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        }

        /**
         * The typed amount, or null when the text is not a number.
         */
        static Double parse(String text) {
            try {
                // Trims and takes a comma as the decimal mark: " 12,5 " gives 12.5. "NaN" and
                // "Infinity" parse, but never pass confirm's range check.
                return text == null || text.trim().isEmpty() ? null : Double.valueOf(text.trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
