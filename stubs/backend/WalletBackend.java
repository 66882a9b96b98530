// Stand-in for the app's backend (a server that can't be had here): its wallet, balance,
// transaction, coupon, promo code and referral calls. Everything lives in memory; balances are
// computed from the transactions recorded; top-ups by card are refused unless a test's own call
// approves card payments (approveCardPayments).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.BalanceApi;
import api.CouponApi;
import api.PromoApi;
import api.PromoCodeRequest;
import api.Referral;
import api.ReferralApi;
import api.ReferralResponse;
import api.TransactionsApi;
import api.WalletApi;

import app.model.ActivationStatus;
import app.model.CouponActivation;
import app.model.PaymentMethod;
import app.model.PaymentProvider;

import domain.CouponId;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import items.ItemChange;

import merchants.Merchant;

import model.Currency;
import model.Money;
import model.Wallet;

import transactions.Transaction;
import transactions.TransactionType;

/**
 * The backend's wallets and coupons, kept in memory. Merchants, coupon codes and referral offers
 * are what the calls of a test put in; a wallet's balance is the sum of its top-ups less its
 * payments and fines.
 */
public class WalletBackend implements WalletApi, BalanceApi, TransactionsApi, CouponApi, PromoApi, ReferralApi {
    public static final int PAGE_SIZE = 20;

    private final Currency currency;
    private final List<Merchant> merchants = new ArrayList<>();
    private final List<Wallet> wallets = new ArrayList<>();
    private final Map<String, Double> tips = new HashMap<>();
    private final Map<String, List<Transaction>> transactions = new HashMap<>();
    private final Map<String, Coupon> coupons = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final List<Referral> referrals = new ArrayList<>();
    private final PublishSubject<Boolean> walletChanges = PublishSubject.create();
    private boolean cardPaymentsApproved;
    private int nextId = 1;

    public WalletBackend(Currency currency) {
        this.currency = currency;
    }

    /**
     * Adds a company where the user can open a wallet.
     */
    public synchronized Merchant addMerchant(String name) {
        Merchant merchant = new Merchant("m" + nextId++, name, new Wallet(null, name, new Money(0L, currency), null));
        merchants.add(merchant);
        return merchant;
    }

    /**
     * Makes the code known: activating it tops a wallet up by the amount; as a promo code it adds a
     * coupon of the discount (a percentage) up to the amount.
     */
    public synchronized void issueCoupon(String code, long amount, double discount) {
        coupons.put(code, new Coupon(code, amount, discount));
    }

    public synchronized void addReferral(String code, String reward) {
        referrals.add(new Referral(code, reward));
    }

    /**
     * Whether card payments go through; they don't unless a test says so.
     */
    public synchronized void approveCardPayments(boolean approved) {
        cardPaymentsApproved = approved;
    }

    /**
     * Records a payment or fine of the wallet.
     */
    public synchronized void charge(String walletId, TransactionType type, long amount) {
        record(walletId, type, amount);
    }

    @Override
    public Single<List<Merchant>> merchants() {
        return Single.fromCallable(() -> {
            synchronized (this) {
                return new ArrayList<>(merchants);
            }
        });
    }

    @Override
    public Single<List<Wallet>> wallets() {
        return Single.fromCallable(() -> {
            synchronized (this) {
                List<Wallet> list = new ArrayList<>();
                for (Wallet wallet : wallets) {
                    list.add(withBalance(wallet));
                }
                return list;
            }
        });
    }

    @Override
    public Single<Wallet> create(Wallet wallet) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                Wallet created = new Wallet("w" + nextId++, wallet.name, new Money(0L, currency), wallet.tip);
                wallets.add(created);
                if (wallet.tip != null) {
                    tips.put(created.id, wallet.tip);
                }
                walletChanges.onNext(Boolean.TRUE);
                return created;
            }
        });
    }

    @Override
    public Observable<List<Wallet>> observeWallets() {
        return walletChanges.startWith(Boolean.TRUE).flatMapSingle(change -> wallets());
    }

    @Override
    public Single<List<PaymentMethod>> paymentMethods() {
        return Single.fromCallable(() -> {
            synchronized (this) {
                List<PaymentMethod> methods = new ArrayList<>();
                for (Wallet wallet : wallets) {
                    methods.add(new PaymentMethod(wallet.id, PaymentProvider.WALLET, wallet.name));
                }
                return methods;
            }
        });
    }

    /**
     * Tops the first wallet up by the amount (in major units) through the saved card; gives the
     * money added.
     */
    @Override
    public Single<Money> recharge(double amount) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                if (amount <= 0) {
                    throw new IllegalArgumentException("The amount must be positive");
                }
                if (wallets.isEmpty()) {
                    throw new IllegalStateException("No wallet to top up");
                }
                if (!cardPaymentsApproved) {
                    throw new IllegalStateException("The card payment was not approved");
                }
                Wallet wallet = wallets.get(0);
                long minor = Math.round(amount * Math.pow(10, currency.fractionDigits));
                record(wallet.id, TransactionType.TOP_UP, minor);
                return new Money(minor, currency);
            }
        });
    }

    @Override
    public Single<List<Transaction>> transactions(Wallet wallet, int page) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                List<Transaction> all = transactions.containsKey(wallet.id) ? transactions.get(wallet.id) : new ArrayList<>();
                List<Transaction> newestFirst = new ArrayList<>();
                for (int i = all.size() - 1; i >= 0; i--) {
                    newestFirst.add(all.get(i));
                }
                int from = Math.min(page * PAGE_SIZE, newestFirst.size());
                int to = Math.min(from + PAGE_SIZE, newestFirst.size());
                return new ArrayList<>(newestFirst.subList(from, to));
            }
        });
    }

    @Override
    public Single<CouponActivation> activate(Wallet wallet, String code) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                Coupon coupon = code == null ? null : coupons.get(code.trim());
                if (coupon == null || wallet == null) {
                    return new CouponActivation(ActivationStatus.NOT_FOUND, null);
                }
                if (!usedCodes.add(coupon.code)) {
                    return new CouponActivation(ActivationStatus.ALREADY_USED, null);
                }
                record(wallet.id, TransactionType.TOP_UP, coupon.amount);
                return new CouponActivation(ActivationStatus.SUCCEEDED, new Money(coupon.amount, currency));
            }
        });
    }

    @Override
    public Single<ItemChange> apply(PromoCodeRequest request) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                Coupon coupon = request.code == null ? null : coupons.get(request.code);
                if (coupon == null) {
                    throw new IllegalArgumentException("Unknown promo code " + request.code);
                }
                if (!usedCodes.add(coupon.code)) {
                    throw new IllegalStateException("The promo code was used already");
                }
                CouponId id = new CouponId("c" + nextId++);
                return new ItemChange(id, new CouponId(coupon.code), coupon.code, null, coupon.discount,
                        new Money(coupon.amount, currency));
            }
        });
    }

    @Override
    public Single<orders.ReferralResult> checkReferralCode(String code) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                for (Referral referral : referrals) {
                    if (referral.code.equalsIgnoreCase(code)) {
                        return new orders.ReferralResult(referral.code, referral.reward);
                    }
                }
            }
            throw new IllegalArgumentException("Unknown referral code " + code);
        });
    }

    @Override
    public Single<ReferralResponse> referrals() {
        return Single.fromCallable(() -> {
            synchronized (this) {
                return new ReferralResponse(api.ReferralStatus.SUCCEEDED, new ArrayList<>(referrals));
            }
        });
    }

    private void record(String walletId, TransactionType type, long amount) {
        List<Transaction> list = transactions.get(walletId);
        if (list == null) {
            list = new ArrayList<>();
            transactions.put(walletId, list);
        }
        list.add(new Transaction("t" + nextId++, type, new Money(amount, currency), System.currentTimeMillis()));
        walletChanges.onNext(Boolean.TRUE);
    }

    private long balance(String walletId) {
        long balance = 0;
        List<Transaction> list = transactions.get(walletId);
        if (list != null) {
            for (Transaction transaction : list) {
                balance += transaction.type == TransactionType.TOP_UP ? transaction.amount.amount : -transaction.amount.amount;
            }
        }
        return balance;
    }

    private Wallet withBalance(Wallet wallet) {
        return new Wallet(wallet.id, wallet.name, new Money(balance(wallet.id), currency), tips.get(wallet.id));
    }

    /**
     * A coupon code: the amount it gives (minor units) and its discount.
     */
    private static final class Coupon {
        final String code;
        final long amount;
        final double discount;

        Coupon(String code, long amount, double discount) {
            this.code = code;
            this.amount = amount;
            this.discount = discount;
        }
    }
}
