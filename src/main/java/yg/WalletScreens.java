package yg;

/**
 * The screens of the wallet, by number.
 */
public final class WalletScreens {
    private WalletScreens() {
    }

    /**
     * A compile-time constant: callers inline it and must be recompiled when it changes.
     */
    public static final int ONBOARDING = 0;
}
