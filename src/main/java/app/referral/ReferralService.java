package app.referral;

import api.ReferralApi;

/**
 * The user's referral offers, from the backend.
 */
public class ReferralService {
    /**
     * The backend client through which referral offers are requested.
     */
    public final ReferralApi api;

    public ReferralService(ReferralApi api) {
        this.api = api;
    }
}
