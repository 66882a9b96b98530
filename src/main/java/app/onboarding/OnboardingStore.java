package app.onboarding;

import hb.Preferences;

/**
 * Where the app keeps which onboardings the user has seen (such as the wallet's, under
 * "ONBOARDING_WALLET_KEY").
 */
public final class OnboardingStore {
    public final Preferences preferences;

    public OnboardingStore(Preferences preferences) {
        // Kept as given; the wallet onboarding's flag is stored under ONBOARDING_WALLET_KEY.
        this.preferences = preferences;
    }
}
