package api;

import java.util.List;

/**
 * The backend's answer to the referrals call: its status and the user's referral offers.
 */
public class ReferralResponse {
    public final ReferralStatus status;
    /**
     * Kept as given, not copied.
     */
    public final List<Referral> referrals;

    public ReferralResponse(ReferralStatus status, List<Referral> referrals) {
        this.status = status;
        this.referrals = referrals;
    }
}
