package model;

import java.util.Objects;

/**
 * A wallet of the user at one merchant: its id, name, balance and the default tip paid from it
 * (null without one). Wallets are equal when their ids are.
 */
public class Wallet {
    public final String id;
    public final String name;
    public final Money balance;
    /**
     * Boxed, so that null can mean the wallet has no default tip.
     */
    public final Double tip;

    public Wallet(String id, String name, Money balance, Double tip) {
        this.id = id;
        this.name = name;
        this.balance = balance;
        this.tip = tip;
    }

    @Override
    public boolean equals(Object other) {
        // Only the id counts, so a wallet with a new balance or tip still equals its older copy.
        return other instanceof Wallet && Objects.equals(id, ((Wallet) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
